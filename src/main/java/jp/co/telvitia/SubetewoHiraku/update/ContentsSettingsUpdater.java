/*
 * Sets the availability of the Sm content setting from which of two content files are present.
 * Every needUpdate call first uploads settings as a side effect. It returns true only when sm3ab
 * exists without sm3aa and the Sm content is reported available. doUpdate stores availability as
 * the opposite of that file condition.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import java.io.File;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil;
import jp.co.telvitia.hiraku.contents.ContentsSettingsUtil;
import jp.co.telvitia.hiraku.contents.SettingCode;

public class ContentsSettingsUpdater implements Updater.IUpdater {

    @Override
    public boolean needUpdate(Context context) {

        // upload setting
        ContentsSettingsUtil.uploadSetting(context);

        if (!needLockSm(context)) {
            return false;
        }

        // A failure in the availability check is printed and treated as no update needed.
        try {
            return ContentsSettingsUtil.checkContentAvailable(
                    context, SettingCode.Sm);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private boolean needLockSm(Context context) {

        File sm3aa = ContentUtil.getContentFile(context, "sm3aa");
        File sm3ab = ContentUtil.getContentFile(context, "sm3ab");

        // For example, with only sm3ab present this is true, so doUpdate marks Sm unavailable; if
        // sm3aa exists it is false.
        return (!FileUtil.exists(sm3aa) && FileUtil.exists(sm3ab));
    }

    @Override
    public void doUpdate(Context context) {

        ContentsSettingsUtil.setContentsAvailable(
                context, !needLockSm(context), SettingCode.Sm);
    }
}
