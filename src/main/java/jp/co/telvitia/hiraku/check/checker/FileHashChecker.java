/*
 * Repeats FileChecker's walk and checks, but starts disabled and returns true from forceCalcHash,
 * so every MD5 call gets that flag set.
 */
package jp.co.telvitia.hiraku.check.checker;

import android.content.Context;

import jp.co.telvitia.hiraku.R;

public class FileHashChecker extends FileChecker {
    public FileHashChecker(Context context) {
        super(context, R.string.checker_file_hash_name, R.string.checker_file_hash_description, false);
    }

    @Override
    public boolean forceCalcHash() {
        return true;
    }
}
