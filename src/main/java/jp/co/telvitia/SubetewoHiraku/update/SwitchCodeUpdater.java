/*
 * Calls ContentsSettingsUtil.updateSwitchCode on every update run; needUpdate always returns true,
 * so no condition gates it.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import jp.co.telvitia.hiraku.contents.ContentsSettingsUtil;

public class SwitchCodeUpdater implements Updater.IUpdater {
    @Override
    public void doUpdate(Context context) {
        ContentsSettingsUtil.updateSwitchCode(context);
    }

    @Override
    public boolean needUpdate(Context context) {
        return true;
    }
}
