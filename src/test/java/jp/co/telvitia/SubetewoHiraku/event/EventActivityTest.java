/*
 * Drives EventActivity from a tap on the scan button to the dialog shown for the scan result. The
 * test checks the scanner intent that was started for a result, feeds a RESULT_OK reply back
 * through the shadow activity, then reads what the activity posted to its MessageDialogViewModel.
 */
package jp.co.telvitia.SubetewoHiraku.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.common.MessageDialogViewModel;

@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {
    @Test
    public void aScannedCodeIsAnsweredInADialog() {
        EventActivity activity = Robolectric.buildActivity(EventActivity.class).setup().get();
        activity.findViewById(R.id.scanButton).performClick();

        // The scanner is started for a result, so its intent comes from the started-for-result
        // queue.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EventCaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("QR_CODE", scan.getStringExtra("SCAN_FORMATS"));

        Intent result = new Intent().putExtra("SCAN_RESULT", "Sample.").putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        // receiveResult delivers this intent to the activity as the reply to the scan request it
        // made.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, result);

        List<MessageDialogViewModel.Param> shown = new ViewModelProvider(activity)
                .get(MessageDialogViewModel.class).getState().getValue().getParams();
        assertEquals(1, shown.size());
        // "Sample." is the code EventManagerTest shows being read successfully, and the single
        // dialog carries the tag "true".
        assertEquals("true", shown.get(0).getTag());
    }
}
