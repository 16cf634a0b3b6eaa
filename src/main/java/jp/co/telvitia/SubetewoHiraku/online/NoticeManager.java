/*
 * Keeps server notices in the local database: it downloads new ones, stores them, lists the ones
 * still shown, and marks or deletes them. The network path is skipped when online update is
 * disabled or there is no connection. Otherwise httpNotice asks notice.php only for notices newer
 * than the newest stored date, drops untyped notices and inserts the received ones. Dates are
 * stored in seconds. The auto-popup switch is a separate preference and is on by default.
 */
package jp.co.telvitia.SubetewoHiraku.online;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.NoticeModel;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.SubetewoHiraku.util.AppSettings;
import jp.co.telvitia.SubetewoHiraku.util.DateUtil;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;
import jp.co.telvitia.tool.database.DatabaseManager;

/**
 * お知らせ管理
 *
 */
public final class NoticeManager {

	/**
	 * DB にある通知から有効な通知を読み出し
	 * @param c
	 */
	public static List<NoticeModel> getNotice(Context c) {
		// The cutoff is three months before the app clock, converted from milliseconds to seconds
		// to match the stored Date column.
		long date = DateUtil.addMonth(TimeManager.initInstance(c).getDate(), -3).getTime()/1000;

		// Only notices of type ALL expire: they are kept while newer than the cutoff, and a notice
		// with any other type or no type is always returned.
		return new MyDatabaseManager(c).select(new NoticeModel(), "Type != 'ALL' OR Type IS NULL OR Date > ?",
				String.valueOf(date));
	}

	/**
	 * 通知を読み済みにします
	 * @param c
	 * @param id
	 */
	public static void readNotice(Context c, int id) {
		readNoticeDb(c, String.valueOf(id), true);
	}

	/**
	 * 通知をすべて読み済みにします
	 * @param c
	 */
	public static void readAllNotice(Context c) {
		readNoticeDb(c, null, true);
	}

	/**
	 * id の通知 または 全ての通知(id NULL) を既読/未読とする
	 * @param c
	 * @param read true: 既読とする
	 */
	private static void readNoticeDb(Context c, String id, boolean read) {

		NoticeModel model = new NoticeModel();
		model.mIsRead = read;

		if (id == null) {
			// A null condition updates every row, so IsRead is set on all notices.
			new MyDatabaseManager(c).update(model, "IsRead", null);
		} else {
			new MyDatabaseManager(c).update(model, "IsRead", "Id = ?", id);
		}
	}

	/**
	 * 通知を削除する。serial が 0 の場合は type の通知をすべて削除する
	 * @param c
	 * @param serial
	 * @param type
	 */
	public static int deleteNotice(Context c, String type, long serial) {

		// A serial of 0 deletes every notice of the given type instead of one by Id.
		if (serial == 0) {
			return new MyDatabaseManager(c).delete(new NoticeModel(), "Type = ?", type);
		} else {
			return new MyDatabaseManager(c).delete(new NoticeModel(), "Id = ? And Type = ?",
					String.valueOf(serial), type);
		}
	}

	private static DataNoticeList httpNotice(final Context c) {
		try {
			RawApi api = new RawApi(c, "/notice.php", AHttpConnect.Method.POST)
				.addParam("id", "A" + Utility.getSerialNumber(c));

			long lastUpdate = getLatestNoticeDateDb(c);
			if (lastUpdate != -1) {
				// Adding one second asks only for notices after the newest stored one, so that one
				// is not fetched again.
				api.addParam("lastupdate", lastUpdate + 1);
			}

			String response = api.connectAndGetResponse();
            DataNoticeList result = new Gson().fromJson(response, DataNoticeList.class);

			// Untyped notices are deleted before the insert, so untyped notices in the reply
			// replace earlier ones instead of adding to them.
			new MyDatabaseManager(c).begin().tryDoInTransaction(db -> {
				// タイプ未設定の通知を削除
				db.delete(new NoticeModel(), "Type IS NULL");

				//insert
				for (DataNotice n : result.list) {
					saveNotice(c, db, n);
				}
			});

			return result;
		} catch (Exception e) {
			// Any failure, including a bad reply or a database error, is reported and gives null,
			// which downloadAndGetLastUpdate passes on.
			ErrorReportWorker.sendSingle(c, "OnlineUpdate", "httpNotice failed", e);

			return null;
		}
	}

	private static void saveNotice(Context c, DatabaseManager m, DataNotice n) {
		saveNotice(c, m, Long.parseLong(n.date), n.title, n.msg, n.code, n.type);
	}

	public static long saveNotice(Context c, Long date, String title, String msg, String code, String type) {
		return saveNotice(c, new MyDatabaseManager(c), date, title, msg, code, type);
	}

	private static long saveNotice(Context c, DatabaseManager db, Long date, String title, String msg, String code, String type) {
		NoticeModel model = new NoticeModel();
		// A null or 0 date falls back to the current app time in seconds.
		model.mDate = date != null && date != 0? date: TimeManager.initInstance(c).getTime()/1000;
		model.mTitle = title;
		model.mMsg = msg;
		model.mCode = code;
		model.mType = type;

		return db.insert(model);
	}

	/**
	 * DB にある通知の最新日時を取得する
	 * @param c
	 */
	private static long getLatestNoticeDateDb(Context c) {
		NoticeModel result = new MyDatabaseManager(c).selectOne(new NoticeModel(), "search_latest_date");
		// -1 means there is no usable latest date, so httpNotice leaves out lastupdate.
		if (result == null || result.mType == null) {
			return -1;
		}

		return result.mDate;
	}

	/**
	 * サーバから最新の通知を取得する
	 * @param c
	 * @return
	 */
	private static DataNoticeList downloadLatestNotice(Context c) {
		if (!AppSettings.isOnlineUpdateValid(c) || !Utility.isInternetActive(c)) {
			return null;
		}

		return httpNotice(c);
	}

	/**
	 * 最新の通知履歴をサーバから取得する
	 * @param c
	 * @return 最終更新日時
	 */
	public static String downloadAndGetLastUpdate(Context c) {
		DataNoticeList resultObj = downloadLatestNotice(c);
		if (resultObj == null) {
			return null;
		}

		return resultObj.lastUpdate;
	}

	public static void setAutoPopupEnabled(Context c, boolean enabled) {
		PreferenceManager.getDefaultSharedPreferences(c).edit()
		.putBoolean("NoticeManager.AUTO_POPUP", enabled)
		.apply();
	}

	public static boolean isAutoPopupEnabled(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getBoolean("NoticeManager.AUTO_POPUP", true);
	}
}
