/*
 * Flags device settings as resource-ID error codes: low media volume, low screen brightness, no
 * active internet, easy mode on, and few available contents. Nothing is written to the report and
 * progress is ignored.
 */
package jp.co.telvitia.hiraku.check.checker;

import android.content.Context;
import android.provider.Settings;

import java.io.PrintWriter;
import java.util.LinkedList;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.EasyMode;
import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.contents.ContentsSettingsUtil;

public class SettingsChecker extends Checker {
    public SettingsChecker(Context context) {
        super(context, R.string.checker_settings_name, R.string.checker_settings_description, true);
    }

    @Override
    public List<Integer> check(PrintWriter report, ProgressListener progress) throws Settings.SettingNotFoundException {
        List<Integer> errCodes = new LinkedList<>();
        if (Utility.getVolume(mContext) < 0.1f) {
            errCodes.add(R.string.checker_settings_volume);
        }
        // Settings.System.getInt throws SettingNotFoundException when brightness is unset, and
        // check passes it on. Brightness runs from 0 to 255, so values below 30 are flagged.
        if (Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) < 30) {
            errCodes.add(R.string.checker_settings_brightness);
        }
        if (!Utility.isInternetActive(mContext)) {
            errCodes.add(R.string.checker_settings_no_network);
        }
        if (EasyMode.isEasyMode(mContext)) {
            errCodes.add(R.string.checker_settings_easy_mode);
        }
        // Four or fewer contents raise the code, so 4 is flagged and 5 passes.
        if (ContentsSettingsUtil.readAvailableContents(mContext).size() <= 4) {
            errCodes.add(R.string.checker_settings_contents);
        }
        return errCodes;
    }
}
