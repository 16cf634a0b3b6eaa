/*
 * Brings the CanOpen flag of every PDF row in the database in line with whether its .pdf file
 * exists in the documents folder. Rows whose name is listed in getDeleteTargets are deleted
 * instead when their file is gone. needUpdate always returns true, so this check runs whenever the
 * Updater selects its tasks.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel;
import jp.co.telvitia.tool.database.DatabaseManager;

public class PdfFileExistenceUpdater implements Updater.IUpdater {
    @Override
    public void doUpdate(Context context) {
        DatabaseManager databaseManager = new MyDatabaseManager(context);
        File documentPath = FileUtil.getDocumentsPath(context);

        // The select, delete and update calls all run inside one transaction on the same
        // databaseManager, so the scan and its changes are applied together.
        databaseManager.begin()
                .tryDoInTransaction(db -> {
                    // PDFファイルの存在をチェック
                    List<PdfFileModel> list = databaseManager.select(new PdfFileModel(), null);
                    Set<String> targets = getDeleteTargets();

                    for (PdfFileModel model : list) {
                        File file = new File(documentPath, model.mName + ".pdf");
                        boolean canOpen = file.exists();
                        // A listed name whose file is missing loses its row. An unlisted name
                        // keeps its row and falls to the branch below; for example, a row with
                        // mCanOpen true and no file becomes false.
                        if (!canOpen && targets.contains(model.mName)) {
                            databaseManager.delete(model, "Name = ?", model.mName);
                        } else if (model.mCanOpen != canOpen) {
                            model.mCanOpen = canOpen;
                            // Only the CanOpen column is written, and only for rows whose stored
                            // flag differs from the file check, so unchanged rows cause no writes.
                            databaseManager.update(model,
                                    "CanOpen", "Name = ?", model.mName);
                        }
                    }
                });
    }

    @Override
    public boolean needUpdate(Context context) {
        return true;
    }

    /**
     * ファイルが無いのに存在していたらおかしくなる場合は以下のリストに削除対象を追加する。
     */
    private static Set<String> getDeleteTargets() {
        Set<String> list = new HashSet<>();
        list.add("映画「なぜ生きる」完全版シナリオブック");
        return list;
    }
}
