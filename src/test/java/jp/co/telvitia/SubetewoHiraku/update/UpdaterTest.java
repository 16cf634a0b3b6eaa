/*
 * Checks the startup Updater against an SD card holding legacy-named text files and numbered PDFs.
 * needUpdate must report work, and checkAndDoUpdate runs the chain. The test then checks that two
 * text files were renamed, the old names and two PDFs are gone, and the broadcast and
 * init-contents updaters no longer ask to run.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import jp.co.telvitia.SubetewoHiraku.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class UpdaterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theStartupUpdatersRunInTurn() throws IOException {
        // androidx.startup initializers run before the Updater is built.
        Robolectric.setupContentProvider(InitializationProvider.class);
        File sd = FileUtil.getSdCardPath(context);
        sd.mkdirs();
        new File(sd, "an100.txt").createNewFile();
        new File(sd, "an200.txt").createNewFile();
        new File(sd, "11.pdf").createNewFile();
        new File(sd, "91.pdf").createNewFile();

        Updater updater = new Updater(context);
        // This is asserted before the run, so the later checks show changes made by this call.
        assertTrue(updater.needUpdate());
        updater.checkAndDoUpdate();

        // InitContentsUpdater renamed the legacy names, UnusedContentsRemover deleted the old files.
        assertTrue(new File(sd, "i5i1dan10a.txt").exists());
        assertTrue(new File(sd, "wiz5han20a.txt").exists());
        assertFalse(new File(sd, "an100.txt").exists());
        assertFalse(new File(sd, "11.pdf").exists());
        assertFalse(new File(sd, "91.pdf").exists());
        // The one-shot broadcast step is not needed again.
        assertFalse(new AppBroadcastUpdater().needUpdate(context));
        assertFalse(new InitContentsUpdater().needUpdate(context));
    }
}
