/*
 * Writes a playlist XML to the SD card path, loads it into the PlayList singleton and steps
 * through list "p1", checking the intent each step starts. The activity item starts its class, the
 * PDF item flagged "other" is passed over, the video item opens through the movie content
 * provider, and the step after the last item starts MainActivity. Intents are taken in order from
 * the shadow of the application.
 */
package jp.co.telvitia.SubetewoHiraku.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayListTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void aPlayListStartsEachItemThenReturnsHome() throws IOException {
        File xml = new File(FileUtil.getSdCardPath(context), "playlist.xml");
        xml.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(xml)) {
            out.write(("<playlists><list category=\"c\" code=\"p1\" name=\"P\">"
                    + "<item type=\"activity\" opt=\"jp.co.telvitia.SubetewoHiraku.daily.DailyActivity\">daily</item>"
                    + "<item type=\"application/pdf\" opt=\"oshogyo/a.pdf\" flag=\"other\">skipped</item>"
                    + "<item type=\"video/mp4\" opt=\"np3\">movie</item>"
                    + "</list></playlists>").getBytes(StandardCharsets.UTF_8));
        }
        // reload reads playlist.xml from the SD card path, so the file has to be written first.
        PlayList playList = PlayList.getInstance();
        playList.reload(context);

        // start launches the first item of the list with code "p1".
        playList.start(context, "p1");
        Intent first = shadowOf(context).getNextStartedActivity();
        assertEquals("jp.co.telvitia.SubetewoHiraku.daily.DailyActivity", first.getComponent().getClassName());
        // NEXT_RELATION_ID "PLAY_LIST" ties the started screen back to the playlist, and IS_FINISH
        // is false because more items follow.
        assertEquals("PLAY_LIST", first.getStringExtra("NEXT_RELATION_ID"));
        assertFalse(first.getBooleanExtra("NEXT_RELATION_IS_FINISH", true));

        // The item of another otsutome flag is passed over.
        playList.next(context);
        Intent second = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, second.getAction());
        // The item's opt "np3" becomes the last path segment of the movie provider URI, opened
        // with the item's type.
        assertEquals("content://jp.co.telvitia.subetewohiraku.movieprovider/np3", second.getDataString());
        assertEquals("video/mp4", second.getType());
        // IS_FINISH is true on the last item played.
        assertTrue(second.getBooleanExtra("NEXT_RELATION_IS_FINISH", false));

        // Stepping past the last item returns to MainActivity.
        playList.next(context);
        assertEquals(MainActivity.class.getName(),
                shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }
}
