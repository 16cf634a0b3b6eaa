/*
 * Renames fixed sets of files in the SD card folder when a marker file there has an exact expected
 * size. The constructor fills two maps keyed by marker name: one holds the size in bytes, the
 * other the old-to-new renames for that marker. needUpdate is true if any marker matches its size,
 * and doUpdate applies the rename set of every matching marker. Each marker is itself in its own
 * set, so after a successful rename the size check no longer matches.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.co.telvitia.SubetewoHiraku.FileUtil;

public class FileNameUpdater implements Updater.IUpdater {

    /**
     * Maps each marker name to its required length in bytes.
     */
    private final Map<String, Long> mSdCardCheckFiles = new HashMap<>();
    /**
     * Maps each marker name to its rename set; each set is stored first and filled afterwards
     * through the same reference.
     */
    private final Map<String, Map<String, String>> mSdCardTargets = new HashMap<>();

    public FileNameUpdater() {

        Map<String, String> rename = new HashMap<>();
        String checkFile = "hwdb3ak1ha.txt";

        mSdCardCheckFiles.put(checkFile, /* bytes */ 261202831L);
        mSdCardTargets.put(checkFile, rename);
        rename.put("hwdb3ak1ha.txt", "o7r3tak1ha.txt");
        rename.put("yaa6nak1ia.txt", "z10vrak1ia.txt");
        rename.put("s04n6ak1ja.txt", "zsfvcak1ja.txt");
        rename.put("tomsuak1ka.txt", "w8lmbak1ka.txt");
        rename.put("f2sahak1la.txt", "g8nofak1la.txt");
        rename.put("7pximak2ja.txt", "8xnbaak2ja.txt");
        rename.put("8eivhak3ca.txt", "9b7ibak3ca.txt");

        // A fresh map is needed here, because reusing rename would add these entries to the
        // previous marker's set.
        rename = new HashMap<>();
        checkFile = "v93qfom7aa.mp4";

        mSdCardCheckFiles.put(checkFile, /* bytes */ 1112248936L);
        mSdCardTargets.put(checkFile, rename);
        rename.put("v93qfom7aa.mp4", "v93qfom7aa.txt");

        rename = new HashMap<>();
        checkFile = "a4j6ksm3zz.txt";

        mSdCardCheckFiles.put(checkFile, /* bytes */ 21115364L);
        mSdCardTargets.put(checkFile, rename);
        rename.put("a4j6ksm3zz.txt", "a4j6ksm1zz.txt");
    }

    @Override
    public boolean needUpdate(Context context) {

        File rootDir = FileUtil.getSdCardPath(context);

        for (Map.Entry<String, Long> file : mSdCardCheckFiles.entrySet()) {
            // File.length returns 0 for a missing file, so an absent marker never matches these
            // non-zero sizes.
            if (new File(rootDir, file.getKey()).length() == file.getValue()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void doUpdate(Context context) {

        File rootDir = FileUtil.getSdCardPath(context);
        Map<String, String> rename;

        for (Map.Entry<String, Long> file : mSdCardCheckFiles.entrySet()) {
            // The size is checked again here, so only the sets of markers that match at this point
            // are renamed.
            if (new File(rootDir, file.getKey()).length() == file.getValue()) {
                rename = mSdCardTargets.get(file.getKey());
                doRename(rootDir, rename);
            }
        }
    }

    private void doRename(File rootDir, Map<String, String> rename) {

        // Every marker added in the constructor has a set, so null occurs only for a marker
        // without one.
        if (rename == null) {
            return;
        }

        for (Map.Entry<String, String> entry : rename.entrySet()) {

            File before = new File(rootDir, entry.getKey());
            File after = new File(rootDir, entry.getValue());

            Log.d("FileNameUpdater", "rename " + before + " -> " + after);
            // A failed rename, for example when the source file is absent, is logged and the loop
            // continues with the next entry.
            if (!before.renameTo(after)) {
                Log.e("FileNameUpdater", "rename failed");
            }
        }
    }
}
