package jp.co.telvitia.SubetewoHiraku.util;

import android.content.Context;

import java.io.IOException;

import jp.co.telvitia.SubetewoHiraku.FileUtil;

/**
 * Reads a script of the app's assets, e.g. license_input.js for ScriptRunner.
 */
public class ScriptLoader {

    /**
     * @return the script as UTF-8 text, or null when it can't be read
     */
    public static String load(Context context, String name) {
        try {
            return FileUtil.readText(context.getAssets().open(name));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
