/*
 * Stores an on/off flag in the default shared preferences. setEasyMode writes the flag, and
 * isEasyMode and launchWhenNeeded read it; when it is on, launchWhenNeeded hands the given
 * activity to MovieListLoader.loadEasyMode.
 */
package jp.co.telvitia.SubetewoHiraku;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.preference.PreferenceManager;

import jp.co.telvitia.SubetewoHiraku.util.MovieListLoader;

public class EasyMode {
	/**
	 * Preference key. A missing key reads as false, so the mode stays off until setEasyMode(true)
	 * is called.
	 */
	private static final String EASY_MODE = "EasyMode.EASY_MODE";

	public static boolean isEasyMode(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(EASY_MODE, false);
	}
	
	public static void launchWhenNeeded(Activity activityToStartEasyMode) {
		if (isEasyMode(activityToStartEasyMode)) {
			MovieListLoader.loadEasyMode(activityToStartEasyMode);
		}
	}

	public static void setEasyMode(Context context, boolean enabled) {
		Log.d("EasyMode", "setEasyMode " + enabled);
		PreferenceManager.getDefaultSharedPreferences(context)
				.edit()
				.putBoolean(EASY_MODE, enabled)
				.apply();
	}	// setEasyMode

} // EasyMode
