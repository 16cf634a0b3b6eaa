/*
 * Reads and writes string settings stored one row per key through a DatabaseManager, and derives
 * boolean flags from them. Each Context overload builds a fresh MyDatabaseManager for the call. A
 * flag is false unless its stored value parses as true. Sync needs the online flag, the history
 * consent and an active internet connection together.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import android.content.Context;
import android.util.Log;

import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.SettingModel;
import jp.co.telvitia.tool.database.DatabaseManager;

public final class AppSettings {

	public static boolean isCorrectTablet(Context context) {
		String onlineInit = AppSettings.get(context, "online_init");
		// Null or empty values give false; otherwise Boolean.parseBoolean accepts only "true",
		// ignoring case.
		return Utility.isNullLenZero(onlineInit) ? false : Boolean.parseBoolean(onlineInit);
	}

	public static boolean isOnlineUpdateValid(Context context) {
		return isCorrectTablet(context);
	}

	public static boolean isUploadHistoryConsented(Context context) {
		String consented = AppSettings.get(context, "online_upload_history_consent");
		return Utility.isNullLenZero(consented) ? false : Boolean.parseBoolean(consented);
	}

	public static String get(Context context, String key) {
		return get(new MyDatabaseManager(context), key);
	}

	/**
	 * Returns null both when no row has the key and when the query throws, so callers cannot tell
	 * the two apart.
	 */
	public static String get(DatabaseManager manager, String key) {
		try {
			SettingModel settings = manager.selectOne(new SettingModel(), "Key = ?", key);
			return (settings == null) ? null : settings.mValue;
		} catch (Exception e) {
			return null;
		}
	}

	public static void set(Context context, String key, String value) {
		set(new MyDatabaseManager(context), key, value);
	}

	public static void set(DatabaseManager manager, String key, String value) {
		// Exceptions are caught and logged, so this never throws.
		try {
			SettingModel settings = new SettingModel();
			settings.mKey = key;
			settings.mValue = value;
			manager.insertOrUpdate(settings, "Value", "Key = ?", key);
		} catch (Exception e) {
			Log.e("AppSettings", "Failed to save setting: " + key, e);
		}
	}
	
	/**
	 * The internet check runs only when both stored flags are true, since && stops at the first
	 * false.
	 */
	public static boolean syncEnabled(Context context) {
		return isOnlineUpdateValid(context) && isUploadHistoryConsented(context) && Utility.isInternetActive(context);
	}
}
