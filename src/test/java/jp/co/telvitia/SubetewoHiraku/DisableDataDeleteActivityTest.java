/*
 * These tests open the activity's hidden dialog and check two of its buttons. The dialog opens
 * through a long press, ten taps and a second long press on the description view. The neutral
 * button must start the contents list with deletion switched on. The positive button must empty
 * the setting table and report the result in exactly one message dialog.
 */
package jp.co.telvitia.SubetewoHiraku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.SettingModel;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.common.MessageDialogViewModel;

@RunWith(RobolectricTestRunner.class)
public class DisableDataDeleteActivityTest {
    /**
     * Returns the dialog that Robolectric's shadow recorded last, or null if the gesture opened
     * none.
     */
    private AlertDialog openDialog(DisableDataDeleteActivity activity, int taps) {
        View description = activity.findViewById(R.id.description);
        description.performLongClick();
        // A long press alone must not open a dialog. This check keeps the test meaningful, so the
        // taps that follow are what count.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        for (int i = 0; i < taps; i++) {
            description.performClick();
        }
        // The closing long press, after the taps, is what opens the dialog.
        description.performLongClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void tenTapsAndALongPressOfferTheContentsListForDeleting() {
        DisableDataDeleteActivity activity = Robolectric.buildActivity(DisableDataDeleteActivity.class).setup().get();
        openDialog(activity, 10).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling the main looper runs the work the click posted, before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("jp.co.telvitia.hiraku.contents.ContentsListActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("EXTRA_DELETE_ENABLED", false));
    }

    @Test
    public void okEmptiesTheTablesAndReports() throws InterruptedException {
        // Runs the androidx startup initializers the manifest's provider would run, before the
        // database and activity are used.
        Robolectric.setupContentProvider(InitializationProvider.class);
        MyDatabaseManager db = new MyDatabaseManager(org.robolectric.RuntimeEnvironment.getApplication());
        SettingModel setting = new SettingModel();
        db.insert(setting);
        // One row is in place, so a later count of 0 shows that the delete removed something.
        assertEquals(1, db.count(new SettingModel(), null));

        DisableDataDeleteActivity activity = Robolectric.buildActivity(DisableDataDeleteActivity.class).setup().get();
        openDialog(activity, 10).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        MessageDialogViewModel dialogs = new ViewModelProvider(activity).get(MessageDialogViewModel.class);
        List<MessageDialogViewModel.Param> shown = dialogs.getState().getValue().getParams();
        // The report arrives asynchronously. The loop polls up to 100 times, 50 ms apart (about 5
        // s), and idles the main looper each time so that posted state updates land. It stops as
        // soon as a dialog parameter appears.
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = dialogs.getState().getValue().getParams();
        }
        assertEquals(1, shown.size());
        // The setting row inserted above is gone after OK.
        assertEquals(0, db.count(new SettingModel(), null));
    }
}
