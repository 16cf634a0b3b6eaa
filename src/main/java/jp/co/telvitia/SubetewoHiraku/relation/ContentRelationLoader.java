/*
 * Imports content relations from a ZIP archive kept under the app's files directory. loadFile
 * opens the archive, unlocks it with a password derived from a licensed PDF record when it is
 * encrypted, and streams its first entry to load, which fills a temporary table. Only when load
 * reports it did not skip are the SQL statements from ContentRelationTemporaryModel run in one
 * transaction to apply the data. A timestamp stored under LAST_LOAD makes each file version load
 * once: load saves the new stamp, and loadFile restores the previous one if a later step throws.
 */
package jp.co.telvitia.SubetewoHiraku.relation;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.ContentRelationModel;
import jp.co.telvitia.SubetewoHiraku.database.ContentRelationTemporaryModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel;
import jp.co.telvitia.SubetewoHiraku.util.PasswordCalculator;
import jp.co.telvitia.tool.database.DatabaseManager;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

/**
 * 関連情報をファイルから読み込む
 */
public class ContentRelationLoader {
    private static final String TAG = "ContentRelationLoader";
    private static final String LAST_LOAD = TAG + ".LAST_LOAD";

    public static boolean canLoadFile(Context context) {
        return FileUtil.canReadFile(getRelationFile(context));
    }

    /**
     * Path "secure/content_relation.secret" relative to getFilesDir; canLoadFile and loadFile both
     * read this same file.
     */
    private static File getRelationFile(Context context) {
        return new File(context.getFilesDir(), "secure/content_relation.secret");
    }

    public static void loadFile(Context context) {
        DatabaseManager dm = new MyDatabaseManager(context);
        boolean skipped = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Read before load can overwrite it, so the catch block can put the old stamp back.
        long previousLoad = preferences.getLong(LAST_LOAD, 0);
        try {
            ZipFile archive = new ZipFile(getRelationFile(context).getAbsolutePath());
            boolean needPassword = archive.isEncrypted();
            // Without a usable license record the archive stays locked, needPassword remains true
            // and nothing is read or applied; the method only logs and returns.
            if (needPassword) {
                PdfFileModel pdf = dm.selectOne(new PdfFileModel(), "Name = ?",
                        "基礎から学ぶ浄土真宗解説書1");
                if (pdf == null || Utility.isNullLenZero(pdf.mLicenseKey)
                        || pdf.mLicenseDate == null) {
                    Log.i(TAG, "no license");
                } else {
                    // The password is derived from the record's license key and its license date
                    // in milliseconds.
                    char[] password = PasswordCalculator.getInstance()
                            .getPassword(context, pdf.mLicenseKey,
                                    pdf.mLicenseDate.getTime()).toCharArray();
                    archive.setPassword(password);
                    needPassword = false;
                }
            }
            if (!needPassword) {
                // Only the first entry is read; an empty archive makes get(0) throw, which the
                // catch block treats as a failed load.
                FileHeader entry = archive.getFileHeaders().get(0);
                try (BufferedReader br = new BufferedReader(new InputStreamReader(
                        archive.getInputStream(entry)))) {
                    skipped = load(context, dm, br);
                }
                // A skipped read applies nothing, so the live relation data changes only after a
                // complete read.
                if (!skipped) {
                    dm.begin();
                    Log.i(TAG, "apply data start");
                    ContentRelationTemporaryModel m = new ContentRelationTemporaryModel();
                    List<String> sql = m.getApplyDataSql();
                    for (String query : sql) {
                        dm.execute(query);
                    }
                    Log.i(TAG, "apply data finished");
                    dm.commit();
                }
            }
        } catch (Exception e) {
            // A failure inside a batch insert or the apply step leaves a transaction open, which
            // is rolled back before logging.
            if (dm.inTransaction()) {
                dm.rollback();
            }
            if (skipped) {
                Log.i(TAG, "load skipped");
            } else {
                // The stamp stored by load is reverted so the next run loads the file again.
                preferences.edit().putLong(LAST_LOAD, previousLoad).apply();
                Log.e(TAG, "load failed", e);
            }
        }
    }

    /**
     * Returns true when nothing is loaded: an empty first line, a first field that is not a
     * number, or a stamp not newer than the stored one. Example: with 100 stored, the header
     * "100,..." returns true, while "101,..." reads every row and then stores 101.
     */
    private static boolean load(Context context, DatabaseManager dm, BufferedReader br)
            throws IOException {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        long lastLoad = preferences.getLong(LAST_LOAD, 0);

        String line;
        line = br.readLine();
        if (Utility.isNullLenZero(line)) {
            Log.e(TAG, "no line");
            return true;
        }
        final long currentLoad;
        try {
            currentLoad = Long.parseLong(line.split(",")[0]);
        } catch (NumberFormatException e) {
            Log.e(TAG, "date format error", e);
            return true;
        }
        if (currentLoad <= lastLoad) {
            Log.i(TAG, "ignore reload");
            return true;
        }
        Log.i(TAG, "load start");

        // The temporary table is created and emptied first so rows from an earlier, interrupted
        // load are not mixed in.
        dm.createTable(new ContentRelationTemporaryModel());
        dm.delete(new ContentRelationTemporaryModel(), null);

        dm.begin();
        int count = 0;
        while ((line = br.readLine()) != null) {
            String[] sp = line.split(",");
            // Each data line must split into exactly 8 comma-separated fields: relation id, from
            // code, from position start and end, to code, to position, to name and relevance;
            // other lines are logged and skipped.
            if (sp.length != 8) {
                Log.d(TAG, "skip " + line);
                continue;
            }
            ContentRelationModel m = new ContentRelationTemporaryModel();
            m.mRelationId = sp[0];
            m.mFromCode = sp[1];
            m.mFromPositionFrom = toInteger(sp[2]);
            m.mFromPositionTo = toInteger(sp[3]);
            m.mToCode = sp[4];
            m.mToPosition = toInteger(sp[5]);
            m.mToName = sp[6];
            m.mRelevance = toInt(sp[7], 50);
            m.mSource = 1;
            dm.insert(m);

            ++count;
            // Committing every 1000 rows bounds each transaction; a later failure rolls back only
            // the open batch, while earlier batches stay in the temporary table.
            if (count % 1000 == 0) {
                Log.i(TAG, "load progress " + count + " lines");
                dm.commit();
                dm.begin();
            }
        }
        dm.commit();
        // Stored only after the last commit; loadFile reverts it if applying the data fails.
        preferences.edit().putLong(LAST_LOAD, currentLoad).apply();
        Log.i(TAG, "load finished " + count + " lines");
        return false;
    }

    /**
     * Empty or non-numeric text gives the default, e.g. toInt("", 50) and toInt("x", 50) both
     * return 50.
     */
    private static int toInt(String s, int defaultValue) {
        try {
            return s.isEmpty() ? defaultValue : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            Log.w(TAG, "skipped", e);
            return defaultValue;
        }
    }

    /**
     * Same rule but nullable: empty or non-numeric text becomes null, while "12" becomes 12.
     */
    private static Integer toInteger(String s) {
        try {
            return s.isEmpty() ? null : Integer.valueOf(s);
        } catch (NumberFormatException e) {
            Log.w(TAG, "skipped", e);
            return null;
        }
    }
}
