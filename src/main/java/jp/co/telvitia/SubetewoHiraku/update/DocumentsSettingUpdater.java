/*
 * Fills the document category data only when settings.json exists in the documents folder and the
 * PDF category table has no rows; the work itself is done by OshogyoInfo.updateDatabase.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import java.io.File;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.PdfCategoryModel;
import jp.co.telvitia.hiraku.update.OshogyoInfo;

public class DocumentsSettingUpdater implements Updater.IUpdater {

    @Override
    public boolean needUpdate(Context context) {

        return true;
    }

    @Override
    public void doUpdate(Context context) {

        File settings = new File(FileUtil.getDocumentsPath(context), "settings.json");

        if (!settings.exists()) {
            return;
        }

        // Any existing category row skips the rebuild, so it runs only while the table is empty.
        if (!(new MyDatabaseManager(context)).select(new PdfCategoryModel(), null).isEmpty()) {
            return;
        }

        try {
            OshogyoInfo.updateDatabase(context, true);

        } catch (Exception e) {
            // Errors are printed and the run ends; the next check tries again as long as the table
            // is still empty.
            e.printStackTrace();
        }
    }
}
