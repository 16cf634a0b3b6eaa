package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

/**
 * Zip targets are extracted as they are downloaded (TabletFile.update), so nothing is left to
 * extract here.
 */
public class ZipExtractor implements Updater.IUpdater {

    @Override
    public boolean needUpdate(Context context) {
        return false;
    }

    @Override
    public void doUpdate(Context context) {
    }
}
