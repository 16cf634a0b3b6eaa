/*
 * Checks what App.onCreate does to the default uncaught-exception handler. After it runs, a crash
 * passed to the handler it installs reaches the handler that was set before, exactly once. The
 * crash also leaves one report file under errorReport/HomeApCrash in the app's files directory.
 */
package jp.co.telvitia.hiraku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.telvitia.tool.common.DeviceModel;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void onCreateChecksTheDeviceAndReportsACrashBeforeHandingItOn() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Robolectric installs no provider of the manifest: this one starts WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Robolectric's Build.MODEL is none of the tablets the app knows.
        assertEquals(R.string.device_model_unknown, DeviceModel.Companion.getDisplayName());

        List<Throwable> handedOn = new ArrayList<>();
        // Installed before onCreate runs again here, so that the app's handler wraps this
        // recorder.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        app.onCreate();
        RuntimeException crash = new RuntimeException("crash");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertEquals(1, handedOn.size());
        assertSame(crash, handedOn.get(0));
        // listFiles gives null when the folder is missing, and the test then fails at the count
        // instead.
        File[] reports = new File(app.getFilesDir(), "errorReport/HomeApCrash").listFiles();
        assertEquals(1, reports.length);
    }
}
