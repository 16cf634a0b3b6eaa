/*
 * Opens CameraActivity with one back-facing camera and a nearly full DCIM volume, presses the
 * record button and checks that recording is refused in a dialog rather than started. Free space
 * is faked with ShadowStatFs. The refusal is read from the activity's MessageDialogViewModel, and
 * the window flags show the screen is not held on.
 */
package jp.co.telvitia.SubetewoHiraku.message;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.hardware.Camera;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.common.MessageDialogViewModel;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recordingWithoutFreeSpaceIsRefusedInADialog() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera 0 is registered as back-facing so the activity has a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        // One million blocks in total, 100 000 free and available: about 390 MiB at 4 KiB a block,
        // under the free space Message.canRecordingMessage asks for.
        ShadowStatFs.registerStats(FileUtil.getDCIMDir(context), 1_000_000, 100_000, 100_000);

        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        activity.findViewById(R.id.cameraRecButton).performClick();

        List<MessageDialogViewModel.Param> shown = new ViewModelProvider(activity)
                .get(MessageDialogViewModel.class).getState().getValue().getParams();
        assertEquals(1, shown.size());
        // The message is held as text that resolves against a context, so it is turned into a
        // string before comparing.
        assertEquals(context.getString(R.string.message_camera_rec_error_no_free_space),
                shown.get(0).getMessageText().toString(context));
        // With no recording running, the screen may turn off again.
        assertEquals(0, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
