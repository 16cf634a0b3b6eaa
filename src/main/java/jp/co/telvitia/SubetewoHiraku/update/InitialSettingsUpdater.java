/*
 * Applies first-time settings in numbered versions. needUpdate compares the stored version,
 * default 0, with INITIAL_SETTINGS_VERSION. doUpdate runs each step whose number is above the
 * stored version and then records the current version, so each step runs once per install.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import jp.co.telvitia.hiraku.contents.ContentsSettingsUtil;
import jp.co.telvitia.hiraku.contents.SettingCode;

public class InitialSettingsUpdater implements Updater.IUpdater {

    @Override
    public boolean needUpdate(Context context) {

        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        int version = preference.getInt(
                KEY_INITIAL_SETTINGS_VERSION, 0);

        return (version < INITIAL_SETTINGS_VERSION);
    }

    @Override
    public void doUpdate(Context context) {

        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        int version = preference.getInt(
                KEY_INITIAL_SETTINGS_VERSION, 0);

        // Step 1 sets Sm availability from isMaybeTypeA; a stored version of 0 runs it and a
        // stored version of 1 skips it.
        if (version < 1) {
            boolean isMaybeA = ContentsSettingsUtil.isMaybeTypeA(context);
            ContentsSettingsUtil.setContentsAvailable(context, isMaybeA, SettingCode.Sm);
        }

        // The version is recorded even though no step checks for failure, so a step is not
        // repeated.
        preference.edit()
            .putInt(KEY_INITIAL_SETTINGS_VERSION, INITIAL_SETTINGS_VERSION)
            .apply();
    }

    private static final String KEY_INITIAL_SETTINGS_VERSION =
            "InitialSettingsUpdater.INITIAL_SETTINGS_VERSION";

    /**
     * Raising this and adding a matching "version < N" block in doUpdate adds a step that runs
     * once on existing installs.
     */
    private static final int INITIAL_SETTINGS_VERSION = 1;
}
