/*
 * This test writes playlist.xml under the SD-card path and starts playlist p1, whose first item is
 * DailyActivity. It checks that the activity shows the TimeManager's day and month. Tapping the
 * button and pausing must then continue to the next item, a PDF opened through content providers
 * for the file and its password.
 */
package jp.co.telvitia.SubetewoHiraku.daily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.playlist.PlayList;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.hiraku.R;

@RunWith(RobolectricTestRunner.class)
public class DailyActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void theDaysMaximIsShownAndClosingContinuesThePlayList() throws IOException {
        File xml = new File(FileUtil.getSdCardPath(context), "playlist.xml");
        xml.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(xml)) {
            // List p1 holds two items in order: the daily activity, then a PDF whose opt gives its
            // path.
            out.write(("<playlists><list category=\"c\" code=\"p1\" name=\"P\">"
                    + "<item type=\"activity\" opt=\"" + DailyActivity.class.getName() + "\">daily</item>"
                    + "<item type=\"application/pdf\" opt=\"oshogyo/a.pdf\">reading</item>"
                    + "</list></playlists>").getBytes(StandardCharsets.UTF_8));
        }
        // The playlist is reloaded so it reads the file just written, and starting p1 launches its
        // first item.
        PlayList.getInstance().reload(context);
        PlayList.getInstance().start(context, "p1");
        Intent started = shadowOf(context).getNextStartedActivity();

        // The intent the playlist started is passed in, so the activity runs as part of p1.
        ActivityController<DailyActivity> controller =
                Robolectric.buildActivity(DailyActivity.class, started).setup();
        DailyActivity activity = controller.get();
        Calendar today = Calendar.getInstance();
        // Today is taken from TimeManager rather than from the system clock alone, matching what
        // the activity displays.
        today.setTime(TimeManager.initInstance(context).getDate());
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)),
                ((TextView) activity.findViewById(R.id.dayTextView)).getText().toString());
        // Calendar months start at 0, so 1 is added to get the displayed month.
        assertEquals(String.valueOf(today.get(Calendar.MONTH) + 1),
                ((TextView) activity.findViewById(R.id.monthTextView)).getText().toString());

        activity.findViewById(R.id.button).performClick();
        // The next item's intent is read after the pause.
        controller.pause();
        Intent next = shadowOf(context).getNextStartedActivity();
        // The PDF URI is the PDF provider's authority followed by the item's path.
        assertEquals("content://jp.co.telvitia.subetewohiraku.pdfprovider/oshogyo/a.pdf", next.getDataString());
        // The password URI uses the same path without the .pdf extension.
        assertEquals("content://jp.co.telvitia.subetewohiraku.pdfpasswordprovider/oshogyo/a",
                next.getStringExtra("EXTRA_PASSWORD_URI"));
    }
}
