/*
 * On every check, removes contents that ContentUtil judges expired, comparing against the
 * server-corrected time from TimeManager rather than the raw device clock.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import java.util.Date;

import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil;

public class ExpiredContentsRemover implements Updater.IUpdater {

    @Override
    public boolean needUpdate(Context context) {

        return true;
    }

    @Override
    public void doUpdate(Context context) {

        Date time = TimeManager.initInstance(context).getDate();
        ContentUtil.removeExpiredContents(context, time);
    }
}
