/*
 * Hands both steps to ContentRelationLoader: an update is needed whenever canLoadFile is true, and
 * doing it calls loadFile.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import jp.co.telvitia.SubetewoHiraku.relation.ContentRelationLoader;

public class ContentRelationUpdater implements Updater.IUpdater {

    @Override
    public boolean needUpdate(Context context) {

        return ContentRelationLoader.canLoadFile(context);
    }

    @Override
    public void doUpdate(Context context) {

        ContentRelationLoader.loadFile(context);
    }
}
