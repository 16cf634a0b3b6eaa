/*
 * Asks the update server, by POST to /update_ver.php with the serial number and version name,
 * whether a newer app version exists, and fetches its package. UpdateVerApi has two modes, chosen
 * by whether a target file is set. Without one, execute parses a JSON reply into a version and a
 * size. With one, it streams the reply into that file. doUpdate runs the check and then passes
 * installation to ApkFileManager with either the given Downloader or a fresh UpdateVerApi in
 * download mode.
 */
package jp.co.telvitia.SubetewoHiraku.online;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.util.AppUtil;
import jp.co.telvitia.hiraku.update.apk.ApkFileManager;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAppUpdater {

	public static class UpdateVerApi extends AHttpConnect {

		/**
		 * Stays null when the reply is empty or its JSON has no version string.
		 */
		String mNewVersion;
		long mFileSize;
		private File mSaveTo;
		/**
		 * Becomes true only after the whole reply has been copied into mSaveTo.
		 */
		boolean mIsDownloaded;

		public UpdateVerApi(Context context, String serialNo, String verName) {
			super(context, "/update_ver.php", Method.POST, false);

			addParam("id", serialNo);
			addParam("ver", verName);
		}

		public String connectAndGetNewVersion(){
			// The check flag separates this request from a download, which sends only id and ver.
			addParam("check", 1);

			connect();

			return mNewVersion;
		}

		/**
		 * 応答をファイルに保存する。失敗した場合はファイルを削除する
		 * @param saveTo
		 * @throws IOException
		 */
		public void download(File saveTo) {
			mSaveTo = saveTo;
			try {
				connect();

				// execute catches its own write errors, so a flag still false here means the file
				// may be partial, and it is removed.
				if (!mIsDownloaded) {
					FileUtil.delete(saveTo);
				}
			} catch (Exception e) {
				FileUtil.delete(saveTo);
				// Wraps any failure in IOException and throws it even though download declares no
				// checked exception.
				throw sneakyThrow(new IOException(e));
			}
		}

		@Override
		public void execute() throws RetryException {
			if (mSaveTo != null) {
				try (OutputStream out = new BufferedOutputStream(new FileOutputStream(mSaveTo))) {
					FileUtil.transfer(getResponseInputStream(), out);
					mIsDownloaded = true;
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
                String response = getResponseTextOrRetry();

                if (!Utility.isNullLenZero(response)) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // version is stored before size is read, so a reply with a version but no
                        // size still counts as a new version.
                        mNewVersion = json.getString("version");
                        mFileSize = json.getLong("size");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
			}
		}

		// 検査例外を宣言せずにそのまま投げる
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * アップデートバージョンの存在をチェックする。ネットワークに繋いだまま呼び出してください。
	 * @param context
	 * @return 新しいバージョンがあれば true
	 */
	public static boolean checkUpdate(Context context) {
		return checkUpdate(context, Utility.getSerialNumber(context), AppUtil.getVersionName(context, null));
	}

	/**
	 * アップデートがあるかチェックする
	 * @param context
	 * @param serialNo
	 * @param verName
	 */
	public static boolean checkUpdate(Context context, String serialNo, String verName) {
		// Any non-null version from the server counts as an update; it is not compared with
		// verName here.
		String currentVer = new UpdateVerApi(context, serialNo, verName).connectAndGetNewVersion();
		if (currentVer == null) {
			return false;
		}

		return true;
	}

	/**
	 * アップデートするかチェック
	 * @param context
	 * @param d ダウンロードすべき場合ファイル提供する
	 * @return アップデートが有ったらtrue
	 */
	public static boolean doUpdate(Context context, ApkFileManager.Downloader d) {
		return doUpdate(context, Utility.getSerialNumber(context), AppUtil.getVersionName(context, null), d);
	}

	private static boolean doUpdate(Context context, String serialNo, String verName, ApkFileManager.Downloader d) {

		String currentVer = new UpdateVerApi(context, serialNo, verName).connectAndGetNewVersion();
		if (currentVer == null) {
			return false;
		}

		// インストール
		return ApkFileManager.install(context, "install.apk", d != null? d: f -> new UpdateVerApi(context, serialNo, verName).download(f));
	}
}
