/*
 * Refreshes content data through ContentsInfo and moves a leftover online folder into the app
 * settings. doUpdate first calls updateDatabase. Then, if files/online exists, it copies the valid
 * flag from a setting.json inside it into the settings table as online_valid and deletes the
 * folder. Any exception ends the run silently. A failure in updateDatabase therefore skips the
 * folder step, and a failure while listing leaves the folder in place.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.util.AppSettings;
import jp.co.telvitia.hiraku.update.ContentsInfo;

public class ContentsUpdater implements Updater.IUpdater {

    private File getOldOnlineDir(Context context) {

        return new File(context.getFilesDir(), "online");
    }

    @Override
    public boolean needUpdate(Context context) {

        // Always true, so doUpdate runs on every check.
        return true;
    }

    @Override
    public void doUpdate(Context context) {

        try {
            ContentsInfo.updateDatabase(context, false);

            if (getOldOnlineDir(context).exists()) {
                File old = getOldOnlineDir(context);
                for (File file : FileUtil.listFilesOrThrow(old)) {
                    // Only an entry named setting.json is read; any other file is removed along
                    // with the folder.
                    if ("setting.json".equals(file.getName())) {
                        updateOnlineSetting(context, file);
                    }
                }
                // The folder is deleted only after its setting has been copied, so the value
                // outlives the folder.
                FileUtil.delete(old);
            }

        } catch (Exception ignore) {
        }
    }

    /**
     * A read or parse error leaves settings null, so nothing is stored. The reader is closed in
     * finally whenever it was opened.
     */
    private void updateOnlineSetting(Context context, File setting) {

        if (!setting.exists()) {
            return;
        }

        DataUpdateSetting settings = null;

        JsonReader reader = null;
        try {
            reader = new JsonReader(new BufferedReader(new FileReader(setting)));
            settings = new Gson().fromJson(reader, DataUpdateSetting.class);

        } catch (IOException | JsonParseException ignore) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignore) {
                }
            }
        }

        if (settings != null) {
            // Stored as the string "true" or "false".
            AppSettings.set(new MyDatabaseManager(context), "online_valid",
                String.valueOf(settings.valid));
        }
    }

    public static class DataUpdateSetting {
        /**
         * Left false when the JSON has no valid field.
         */
        public boolean valid;

        private DataUpdateSetting() {
        }
    }
}
