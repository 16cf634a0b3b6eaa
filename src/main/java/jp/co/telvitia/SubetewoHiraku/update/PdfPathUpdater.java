/*
 * Moves documents from the old documents folder to the current one. It first deletes the old
 * settings.json. It then moves the .pdf, .index and .dat files for each fixed name in
 * TARGET_FILE_NAMES and for each name held in the PDF table. needUpdate reports work while either
 * the old settings.json or the first target PDF is still in the old folder.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel;

public class PdfPathUpdater implements Updater.IUpdater {

    private final String[] TARGET_FILE_NAMES = {"御文章"};

    @Override
    public void doUpdate(Context context) {
        File oldPath = FileUtil.getOldDocumentsPath();
        File newPath = FileUtil.getDocumentsPath(context);
        File oldSettingFile = new File(oldPath, "settings.json");

        // Any IOException stops the remaining deletes and moves and is only printed, so a partial
        // move is left as it is.
        try {
            // 前のバージョンの設定ファイルを削除(if exists)
            FileUtil.delete(oldSettingFile);

            // TARGET_FILE_NAMESのファイルを移動(if exists)
            for (String fileName : TARGET_FILE_NAMES) {
                FileUtil.moveIfExists(fileName + ".pdf",   oldPath, newPath);
                FileUtil.moveIfExists(fileName + ".index", oldPath, newPath);
                FileUtil.moveIfExists(fileName + ".dat",   oldPath, newPath);
            }

            // データベースのPDFファイルを移動する
            MyDatabaseManager databaseManager = new MyDatabaseManager(context);
            List<PdfFileModel> list = databaseManager.select(new PdfFileModel(), null);
            // Rows are read but never changed here; only their names are used to build the three
            // file names to move.
            for (PdfFileModel model : list) {
                String name = model.mName;

                // pdf, index, datのファイルを移動する
                FileUtil.moveIfExists(name + ".pdf",   oldPath, newPath);
                FileUtil.moveIfExists(name + ".index", oldPath, newPath);
                FileUtil.moveIfExists(name + ".dat",   oldPath, newPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean needUpdate(Context context) {
        File oldSetting = new File(FileUtil.getOldDocumentsPath(), "settings.json");
        // Only the first entry of TARGET_FILE_NAMES is checked, not every fixed name.
        File oldPdfFile = new File(FileUtil.getOldDocumentsPath(), TARGET_FILE_NAMES[0] + ".pdf");

        return oldSetting.exists() || oldPdfFile.exists();
    }
}
