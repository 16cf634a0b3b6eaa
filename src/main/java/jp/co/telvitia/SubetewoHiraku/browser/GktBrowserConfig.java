/*
 * Holds the site and app entries received from the server in one process-wide instance, keyed by
 * target in arrival order. update parses JSON: a single object adds or replaces one entry, and an
 * array replaces the whole set. Entries naming a target app are dropped unless that app is
 * installed. All access to the map goes through synchronized instance methods, and
 * getConfigEntries hands out a copied list.
 */
package jp.co.telvitia.SubetewoHiraku.browser;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.util.AppUtil;

public class GktBrowserConfig {
	/**
	 * Filled by Gson from server JSON; Gson builds it with the no-arg constructor, so when secure
	 * is absent it keeps its initial value true.
	 */
	public static class ConfigEntry {
		public String target;
		public boolean enabled;
		String menuNameText;
		String siteName;
		String homeUrl;
		String directUrl;
		String allowedHosts;
		boolean secure = true;
		String notAllowedMessage;
		public String categoryCode;
		public String categoryName;
		public String contentName;
		String targetApp;
		String targetActivity;
		
		/**
		 * Nulls become empty strings or an empty array. allowedHosts is split on commas without
		 * trimming, so "a.com, b.com" gives "a.com" and " b.com".
		 */
		public Bundle toBundle() {
			Bundle bundle = new Bundle();
			bundle.putString("GktBrowser.SITE_NAME", siteName == null ? "": siteName);
			bundle.putString("GktBrowser.HOME_URL", homeUrl == null ? "": homeUrl);
			bundle.putStringArray("GktBrowser.ALLOWED_HOSTS", allowedHosts == null ? new String[0]: allowedHosts.split(","));
			bundle.putBoolean("GktBrowser.SECURE", secure);
			bundle.putString("GktBrowser.NOT_ALLOWED_MESSAGE", notAllowedMessage != null ? notAllowedMessage: "");
			return bundle;
		}
		
		@Override
		public String toString() {
			return "ConfigEntry{target=" + target + ", enabled=" + enabled + ", menuNameText=" + menuNameText
					+ ", siteName=" + siteName + ", homeUrl=" + homeUrl + ", directUrl=" + directUrl 
					+ ", allowedHosts=" + allowedHosts + ", secure=" + secure
					+ ", notAllowedMessage=" + notAllowedMessage
					+ ", categoryCode=" + categoryCode + ", categoryName=" + categoryName 
					+ ", contentName=" + contentName
					+ ", targetApp=" + targetApp + ", targetActivity=" + targetActivity + "}";
		}
	}
	
	public static void clear() {
		sInstance.clearInternal();
	}
	
	/**
	 * The installed map memoizes one version lookup per target app for a single update. An empty
	 * version name counts as not installed. Entries without a target app are always kept, and a
	 * later entry with the same target overwrites an earlier one.
	 */
	private void addEntry(Context context, ConfigEntry entry, Map<String, Boolean> installed) {
		if (!Utility.isNullLenZero(entry.targetApp)) {
			Boolean append = installed.get(entry.targetApp);
			if (append == null) {
				// check local installed plugin
				String version = AppUtil.getVersionName(context, entry.targetApp);
				append = !version.isEmpty();
				installed.put(entry.targetApp, append);
			}
			if (!append)
				return;
		}
		mEntries.put(entry.target, entry);
	}
	
	public static GktBrowserConfig getInstance() {
		return sInstance;
	}
	
	public static void update(Context context, String data) {
		sInstance.updateInternal(context, data);
	}
	
	private synchronized void clearInternal() {
		mEntries.clear();
	}
	
	/**
	 * Parse errors are printed and swallowed. An array clears the map only after parsing succeeds,
	 * so malformed data leaves the old entries in place; a null data string fails inside the try
	 * and changes nothing.
	 */
	private synchronized void updateInternal(Context context, String data) {
		Map<String, Boolean> installed = new HashMap<String, Boolean>();
		try {
			if (data.startsWith("{"))	// support single entry
				addEntry(context, new Gson().fromJson(data, ConfigEntry.class), installed);
			else {
				ConfigEntry[] entries = new Gson().fromJson(data, ConfigEntry[].class);
				mEntries.clear();
				for (ConfigEntry entry: entries)
					addEntry(context, entry, installed);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	/**
	 * Returns a copy so callers can iterate without holding the lock.
	 */
	public synchronized List<ConfigEntry> getConfigEntries() {
		return new LinkedList<ConfigEntry>(mEntries.values());
	}
	
	public synchronized ConfigEntry getConfigEntry(String target) {
		return mEntries.get(target);
	}
	
	@Override
	public String toString() {
		return "GktBrowserConfig{mEntries=" + mEntries + "}";
	}

	private static final GktBrowserConfig sInstance = new GktBrowserConfig();
	private final Map<String,ConfigEntry> mEntries = new LinkedHashMap<String, ConfigEntry>();
}
