package jp.co.telvitia.SubetewoHiraku.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.telvitia.SubetewoHiraku.FileUtil;

/**
 * Reads a script of the app's assets, e.g. license_input.js for ScriptRunner.
 */
public class ScriptLoader {

    /**
     * @return the script as UTF-8 text, or null when it can't be read
     */
    public static String load(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileUtil.transfer(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
