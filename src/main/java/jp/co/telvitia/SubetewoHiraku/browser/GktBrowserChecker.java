/*
 * Decides whether a server-configured site or app ("target") may be opened, and launches it.
 * CheckApi posts the tablet serial, target and app version to the check endpoint and feeds the
 * reply into the shared GktBrowserConfig instance. getMenuEntries fetches with an empty target,
 * saves the resulting entries as JSON in default shared preferences, and falls back to that copy
 * when offline or when the request fails. checkSite maps each failure to a string resource id and
 * uses 0 for allowed. launch reads only the in-memory config, so a successful fetch must have
 * filled it first.
 */
package jp.co.telvitia.SubetewoHiraku.browser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.browser.GktBrowserConfig.ConfigEntry;
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect;
import jp.co.telvitia.SubetewoHiraku.online.ConnectionException;
import jp.co.telvitia.SubetewoHiraku.util.AppSettings;
import jp.co.telvitia.SubetewoHiraku.util.AppUtil;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;

public class GktBrowserChecker {
	public static class CheckApi extends AHttpConnect {
		private final String mTarget;

		public CheckApi(Context context, String target, Map<String, String> extra) {
			super(context, PHP_GKT_BROWSER_CHECK, Method.POST);
			mTarget = target;
			addParam("tabletNumber", Utility.getSerialNumber(context));
			addParam("target", target);
			addParam("appVersion", AppUtil.getVersionCode(context, null));
			if (extra != null)
				for (Map.Entry<String, String> ent: extra.entrySet())
					addParam(ent.getKey(), ent.getValue());
		}
		
		@Override
		public void execute() throws RetryException {
			String res = 
					getResponseTextOrRetry();
			GktBrowserConfig.update(mContext, res);
		}
		
	}
	
	/**
	 * Fetches the entries once, then checks each target with skip true so no further requests are
	 * sent; if the fetch failed, every target maps to browser_connect_failed.
	 */
	public static Map<String, Integer> checkAllSite(Context context, List<String> targetList) {
		Map<String, Integer> res = new HashMap<String, Integer>();
		boolean canConnect = getMenuEntries(context, null);
		for (String target: targetList)
			res.put(target, canConnect ? checkSite(context, target, null, true): R.string.browser_connect_failed);
		return res;
	}
	
	/**
	 * Checks run in order: browser app installed, internet active, optional per-target request,
	 * entry present and enabled, secure entries only on a correct tablet. ConnectionException maps
	 * to browser_server_error, any other exception to browser_connect_failed, and 0 means every
	 * check passed.
	 */
	private static int checkSite(Context context, String target, Map<String, String> extra, boolean skip) {
		String version = AppUtil.getVersionName(context, "jp.co.telvitia.gktbrowser");
		if (version.isEmpty()) {
			Log.d("GktBrowserChecker", "jp.co.telvitia.gktbrowser" + " not found");
			return R.string.browser_need_online_update;
		}
		if (!Utility.isInternetActive(context))
			return R.string.browser_connect_failed;
        try {
			if (!skip)
				new CheckApi(context, target, extra).connect();
			// With skip true, this relies on entries already loaded by an earlier fetch.
			ConfigEntry entry = GktBrowserConfig.getInstance().getConfigEntry(target);
			if (entry == null || !entry.enabled)
				return R.string.browser_not_enabled;
			if (entry.secure && !AppSettings.isCorrectTablet(context))
				return R.string.browser_need_online_update;
        } catch (ConnectionException e) {
        		e.printStackTrace();
        		return R.string.browser_server_error;
        } catch (Exception e) {
        		e.printStackTrace();
        		return R.string.browser_connect_failed;
        }
        return 0;
	}
	
	public static boolean checkSiteEnabled(Context context, String target, Map<String, String> extra, boolean skip) {
		return checkSite(context, target, extra, skip) == 0;
	}
	
	/**
	 * Keeps enabled entries that have a target and a menu name but no category code; entries with
	 * a category are returned by getWebsiteFromCategoryCode instead. A null result is a no-op.
	 */
	private static void filterMenuEntries(List<ConfigEntry> entries, LinkedHashMap<String, String> result) {
		if (result != null) {
			for (ConfigEntry entry: entries)
				if (entry.enabled && entry.target != null
						&& !Utility.isNullLenZero(entry.menuNameText)
						&& Utility.isNullLenZero(entry.categoryCode))
					result.put(entry.target, entry.menuNameText);
		}
	}
	
	private static List<ConfigEntry> getConfigEntriesFromCache(Context context) {
		// With nothing saved yet, "[]" parses to an empty list.
		String cache = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_MENU_ENTRIES_JSON, "[]");
		return new Gson().fromJson(cache, (new TypeToken<ArrayList<GktBrowserConfig.ConfigEntry>>() {}.getType()));
	}
	
	/**
	 * Returns true only when the live fetch succeeded.
	 */
	public static boolean getMenuEntries(Context context, LinkedHashMap<String, String> result) {
		String version = AppUtil.getVersionName(context, "jp.co.telvitia.gktbrowser");
		if (version.isEmpty()) {
			Log.d("GktBrowserChecker", "jp.co.telvitia.gktbrowser" + " not found");
			return false;
		}
		boolean loaded = false;
		if (Utility.isInternetActive(context)) {
	        try {
	        		// Whatever the config holds after this request is what gets cached and shown.
	        		new CheckApi(context, "", null).connect();
	        		List<ConfigEntry> entries = GktBrowserConfig.getInstance().getConfigEntries();
	        		putConfigEntriesToCache(context, entries);
	        		filterMenuEntries(entries, result);
	        		loaded = true;
	        } catch (Exception e) {
	        		e.printStackTrace();
	        }
		}
		if (!loaded) {
			// Clearing drops live entries after a failed fetch, so launch and checkSite find
			// nothing until a later fetch succeeds, even though the menu is built from the cache.
			GktBrowserConfig.clear();
			filterMenuEntries(getConfigEntriesFromCache(context), result);
		}
		return loaded;
	}
	
	/**
	 * Prefers the in-memory entries and reads the saved JSON only when those are empty;
	 * categoryCode must be non-null.
	 */
	public static List<ConfigEntry> getWebsiteFromCategoryCode(Context context, String categoryCode) {
		List<ConfigEntry> entries = GktBrowserConfig.getInstance().getConfigEntries();
		if (entries.isEmpty())
			entries = getConfigEntriesFromCache(context);
		List<ConfigEntry> res = new LinkedList<ConfigEntry>();
		for (ConfigEntry entry: entries)
			if (categoryCode.equals(entry.categoryCode))
				res.add(entry);
		return res;
	}
	
	public static boolean launch(Context context, String target) {
		ConfigEntry entry = GktBrowserConfig.getInstance().getConfigEntry(target);
		if (entry == null || !entry.enabled)
			return false;
		// A direct URL is played as video/mp4 in the movie player when its version code is at
		// least REQUIRED_VERSION_CODE. If the player is older or starting it throws, the error is
		// reported and launch falls through to the normal intent below.
		if (!Utility.isNullLenZero(entry.directUrl)) {
			String player = AppUtil.debugPackageIfAvailable(context, "jp.co.telvitia.tool.movieplayer");
			final int REQUIRED_VERSION_CODE = 10700;
			int version = AppUtil.getVersionCode(context, player);
			if (version >= REQUIRED_VERSION_CODE) {
				try {
					Intent video = new Intent(Intent.ACTION_VIEW);
					video.setDataAndType(Uri.parse(entry.directUrl), "video/mp4");
					video.setPackage(player);
					AppUtil.startActivity(context, video);
					LaunchRecorder.record(context, entry.target);
					return true;
				} catch (Exception e) {
					ErrorReportWorker.sendSingle(context, "GktBrowserChecker", "", e);
					e.printStackTrace();
				}
			}
		}
		Intent intent;
		// Without a target app the browser itself is opened with the entry's bundle. Otherwise it
		// uses a view intent for homeUrl, the package's launch intent, or an explicit activity,
		// tried in that order.
		if (Utility.isNullLenZero(entry.targetApp)) {
			intent = new Intent(Intent.ACTION_MAIN);
			intent.setPackage(AppUtil.debugPackageIfAvailable(context, "jp.co.telvitia.gktbrowser"));
			intent.putExtras(entry.toBundle());
		} else {
			String packageName = AppUtil.debugPackageIfAvailable(context, entry.targetApp);
			if (!Utility.isNullLenZero(entry.homeUrl)) {
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(entry.homeUrl));
				intent.setPackage(packageName);
			} else if (Utility.isNullLenZero(entry.targetActivity))
				intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
			else {
				intent = new Intent(Intent.ACTION_MAIN);
				intent.setComponent(new ComponentName(packageName, entry.targetActivity));
			}
			// getLaunchIntentForPackage returns null when the package has no launchable activity.
			if (intent == null)
				return false;
			// Together with NEW_TASK this clears any existing task of the target app before
			// starting it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		// NEW_TASK is needed because the context may not be an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}
	
	private static void putConfigEntriesToCache(Context context, List<ConfigEntry> entries) {;
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_MENU_ENTRIES_JSON, new Gson().toJson(entries)).apply();
	}

	/**
	 * The map is thrown away; the call refreshes the in-memory config and the saved JSON.
	 */
	public static void refreshMenuEntries(Context context) {
		getMenuEntries(context, new LinkedHashMap<String, String>());
	}
	
	private static final String PHP_GKT_BROWSER_CHECK = "/gktBrowserCheck.php";
	private static final String KEY_MENU_ENTRIES_JSON = "GktBrowserChecker.KEY_MENU_ENTRIES_JSON";
}
