/*
 * Reloads the play list singleton and then the album manager on every update run, since needUpdate
 * always returns true.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import jp.co.telvitia.SubetewoHiraku.album.AlbumManager;
import jp.co.telvitia.SubetewoHiraku.playlist.PlayList;

public class PlayListUpdater implements Updater.IUpdater {
    @Override
    public void doUpdate(Context context) {
            PlayList.getInstance().reload(context);
            AlbumManager.reload(context);
    }

    @Override
    public boolean needUpdate(Context context) {
        return true;
    }
}
