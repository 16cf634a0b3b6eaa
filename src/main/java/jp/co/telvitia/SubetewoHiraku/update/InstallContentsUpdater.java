/*
 * Corrects the FileName column of installed content rows. For album-type rows the name comes from
 * ContentUtil.getAlbumName. For other rows it is the mFile value, when that file can be read in
 * the SD card folder. Rows whose name already matches are skipped, and the rest are written in one
 * transaction keyed by Code.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.database.ContentModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil;
import jp.co.telvitia.tool.database.DatabaseManager;

public class InstallContentsUpdater implements Updater.IUpdater {

    @Override
    public boolean needUpdate(Context context) {

        return true;
    }

    @Override
    public void doUpdate(Context context) {

        File externalStorage = FileUtil.getSdCardPath(context);

        if (externalStorage == null) {
            return;
        }

        ContentModel model;
        // Maps Code to the corrected file name; a later row with the same code replaces the
        // earlier entry.
        Map<String, String> fixContentList = new HashMap<>();
        DatabaseManager databaseManager = new MyDatabaseManager(context);
        List<ContentModel> installed = databaseManager.select(new ContentModel(), null);

        String albumTitle;

        for (ContentModel value : installed) {
            // The comparison ignores case, so the type string matches in any letter case.
            if (MY_BOOK_TYPE.equalsIgnoreCase(value.mType)) {
                albumTitle = ContentUtil.getAlbumName(context, value.mCode);
                // A null album name, or one equal to the current name, leaves the row unchanged.
                if(albumTitle != null && !albumTitle.equals(value.mFileName)) {
                    fixContentList.put(value.mCode, albumTitle);
                }
                continue;
            }

            // Rows with no mFile, or whose file cannot be read, keep their current name.
            if (value.mFile != null && !value.mFile.equals(value.mFileName) &&
                    (new File(externalStorage, value.mFile)).canRead()) {
                fixContentList.put(value.mCode, value.mFile);
            }
        }

        if (!fixContentList.isEmpty()) {
            try {
                databaseManager.begin();

                // One model is reused; only mFileName is set, and only the FileName column is
                // named in each update.
                model = new ContentModel();
                for (Map.Entry<String, String> content : fixContentList.entrySet()) {
                    model.mFileName = content.getValue();
                    databaseManager.update(model, "FileName", "Code = ?",
                            new String[] { content.getKey() });
                }

                databaseManager.commit();

            } catch (Exception e) {
                // Any failure during the updates rolls back the transaction begun above.
                databaseManager.rollback();
            }
        }
    }

    private static final String MY_BOOK_TYPE = "application/vnd.tulip-album";
}
