/*
 * Runs on every check and refreshes local trophy data through a new EventManager for the given
 * context.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import jp.co.telvitia.SubetewoHiraku.event.EventManager;

public class EventTrophyUpdater implements Updater.IUpdater {

    @Override
    public boolean needUpdate(Context context) {

        return true;
    }

    @Override
    public void doUpdate(Context context) {

        (new EventManager(context)).refreshLocalTrophy();
    }
}
