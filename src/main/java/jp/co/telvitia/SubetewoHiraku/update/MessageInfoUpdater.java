/*
 * Runs on every check and starts expandMessageInfo on a new background thread, so doUpdate returns
 * before that work finishes.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import jp.co.telvitia.SubetewoHiraku.message.Message;

public class MessageInfoUpdater implements Updater.IUpdater {

    @Override
    public boolean needUpdate(Context context) {

        return true;
    }

    @Override
    public void doUpdate(Context context) {

        (new Thread(() -> Message.expandMessageInfo(context))).start();
    }
}
