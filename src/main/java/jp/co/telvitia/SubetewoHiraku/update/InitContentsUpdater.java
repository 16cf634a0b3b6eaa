/*
 * Renames a fixed table of 32 short content file names in the SD card folder to new names.
 * needUpdate fires only when an100.txt is present. doUpdate then scans every file in the folder
 * and renames any name found in the table, so the other listed names are renamed in the same pass.
 * Once an100.txt has been renamed the trigger no longer fires, so a listed file added later keeps
 * its old name.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import java.io.File;

import jp.co.telvitia.SubetewoHiraku.FileUtil;

public class InitContentsUpdater implements Updater.IUpdater {

    @Override
    public boolean needUpdate(Context context) {

        return (new File(FileUtil.getSdCardPath(context), "an100.txt")).exists();
    }

    @Override
    public void doUpdate(Context context) {

        // Passes the same folder; the null and missing cases are handled inside.
        initContentsRename(FileUtil.getSdCardPath(context));
    }

    private void initContentsRename(File sdCard) {

        // A null or absent folder leaves nothing to rename.
        if (sdCard == null || !sdCard.exists()) {
            return;
        }

        // listFiles returns null when the path is not a readable directory, which is checked next.
        File[] files = sdCard.listFiles();

        if (files == null) {
            return;
        }

        String after;

        for (File file : files) {
            // Every source name in the table has nine characters, such as "an100.txt", so names of
            // any other length are skipped before the string comparisons.
            if (file.getName().length() != 9) {
                continue;
            }

            // An exception while handling one file skips only that file.
            try {
                // Each known name maps to exactly one new name in the same folder; an unknown
                // nine-character name falls through to the final else.
                if ("an100.txt".equals(file.getName())) {
                    after = "i5i1dan10a.txt";
                } else if ("an200.txt".equals(file.getName())) {
                    after = "wiz5han20a.txt";
                } else if ("an300.txt".equals(file.getName())) {
                    after = "nhc57an30a.txt";
                } else if ("an400.txt".equals(file.getName())) {
                    after = "5s7ccan40a.txt";
                } else if ("an500.txt".equals(file.getName())) {
                    after = "mudqgan50a.txt";
                } else if ("an600.txt".equals(file.getName())) {
                    after = "34ezoan60a.txt";
                } else if ("an700.txt".equals(file.getName())) {
                    after = "64lt1an70a.txt";
                } else if ("ak1k0.txt".equals(file.getName())) {
                    after = "fc2xxak1ka.txt";
                } else if ("ak1a0.txt".equals(file.getName())) {
                    after = "96rdeak1aa.txt";
                } else if ("ak1b0.txt".equals(file.getName())) {
                    after = "vjzp2ak1ba.txt";
                } else if ("ak1c0.txt".equals(file.getName())) {
                    after = "852sxak1ca.txt";
                } else if ("ak1d0.txt".equals(file.getName())) {
                    after = "c0w5bak1da.txt";
                } else if ("ak1e0.txt".equals(file.getName())) {
                    after = "8z1bzak1ea.txt";
                } else if ("ak1f0.txt".equals(file.getName())) {
                    after = "ckidgak1fa.txt";
                } else if ("ak1g0.txt".equals(file.getName())) {
                    after = "ilt6oak1ga.txt";
                } else if ("ak1h0.txt".equals(file.getName())) {
                    after = "gwlwlak1ha.txt";
                } else if ("ak1i0.txt".equals(file.getName())) {
                    after = "y20taak1ia.txt";
                } else if ("ak1j0.txt".equals(file.getName())) {
                    after = "jnaw6ak1ja.txt";
                } else if ("go100.txt".equals(file.getName())) {
                    after = "bbaw4go10a.txt";
                } else if ("go200.txt".equals(file.getName())) {
                    after = "5vkdvgo20a.txt";
                } else if ("go300.txt".equals(file.getName())) {
                    after = "hyzzjgo30a.txt";
                } else if ("go400.txt".equals(file.getName())) {
                    after = "wvr16go40a.txt";
                } else if ("bu100.txt".equals(file.getName())) {
                    after = "e4rrqbu10a.txt";
                } else if ("bu200.txt".equals(file.getName())) {
                    after = "7xo4cbu20a.txt";
                } else if ("bu300.txt".equals(file.getName())) {
                    after = "9ikjzbu30a.txt";
                } else if ("bu400.txt".equals(file.getName())) {
                    after = "enjiabu40a.txt";
                } else if ("bu500.txt".equals(file.getName())) {
                    after = "dfa1fbu50a.txt";
                } else if ("bu600.txt".equals(file.getName())) {
                    after = "dtqsxbu60a.txt";
                } else if ("bu700.txt".equals(file.getName())) {
                    after = "2xt8jbu70a.txt";
                } else if ("ot100.txt".equals(file.getName())) {
                    after = "u3r0bot10a.txt";
                } else if ("ot200.txt".equals(file.getName())) {
                    after = "d9c56ot20a.txt";
                } else if ("ot300.txt".equals(file.getName())) {
                    after = "p94drot30a.txt";
                } else {
                    after = "";
                }

                // Empty means no match, so the file is left alone.
                if (after.isEmpty()) {
                    continue;
                }

                // The boolean from renameTo is ignored, so a rename that fails keeps the old name
                // with nothing logged.
                file.renameTo(new File(sdCard, after));

            } catch (Exception ignore) {
            }
        }
    }
}
