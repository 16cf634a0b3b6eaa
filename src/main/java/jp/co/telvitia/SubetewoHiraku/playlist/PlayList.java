/*
 * Loads playlists once from playlist.xml on the SD card path into a shared singleton, then starts
 * or advances playback through them. read keeps only items whose content checks pass, drops a
 * whole playlist when a must item fails, and adds a check-list activity to the go category. start
 * and next pass a list and a position to PlayListExecutor. They save the code, index and flag in
 * default preferences, so next continues from where the last call stopped.
 */
package jp.co.telvitia.SubetewoHiraku.playlist;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil;

import org.apache.commons.io.FilenameUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * プレイリスト
 */
public class PlayList {
	private static final PlayList sInstance = new PlayList();
	private List<DataPlayList> mDataPlayList;

	private PlayList() {
	}

	public static PlayList getInstance() {
		return sInstance;
	}

	public static void setOtsutomeFlag(Context c, String flag) {
		PreferenceManager.getDefaultSharedPreferences(c).edit()
			.putString("PlayList.OTSUTOME_FLAG", flag)
			.apply();
	}

	public static String getOtsutomeFlag(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getString("PlayList.OTSUTOME_FLAG", "default");
	}

	private void read(Context c) {
		// The list is assigned before parsing, so on any error the playlists read so far stay
		// cached, and the file is not read again until reload.
		mDataPlayList = new ArrayList<>();

		try {
			File xml = new File(FileUtil.getSdCardPath(c), "playlist.xml");

			Document doc = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder().parse(xml);
			NodeList node = doc.getDocumentElement().getChildNodes();
			for (int i = 0; i < node.getLength(); i++) {
				Node n = node.item(i);

				if (n.getNodeType() == Element.ELEMENT_NODE) {
					Element elm = (Element) n;
					String category = elm.getAttribute("category");
					String code = elm.getAttribute("code");
					String name = elm.getAttribute("name");
					DataPlayList list = new DataPlayList(category, code, name);

					NodeList list2 = elm.getChildNodes();
					// Cleared when a must item fails its content check; that stops item parsing
					// and drops the whole playlist.
					boolean putSuccess = true;
					for (int j = 0; j < list2.getLength(); j++) {
						Node m = list2.item(j);

						if (m.getNodeType() == Element.ELEMENT_NODE) {
							Element item = (Element) m;

							String iName = item.getTextContent();
							String type = item.getAttribute("type");
							String opt = item.getAttribute("opt");
							String code2 = item.getAttribute("code");
							String filename = item.getAttribute("filename");
							// Any value other than true, ignoring case, gives false; a missing
							// attribute also gives false.
							boolean license = Boolean.parseBoolean(item.getAttribute("license"));
							boolean must = Boolean.parseBoolean(item.getAttribute("must"));
							String flag = item.getAttribute("flag");
							if (checkContents(c, filename, code2, license)) {
								list.addItem(iName, type, opt, filename, code2, license, flag);
							} else {
								if (must) {
									putSuccess = false;
									break;
								}
							}
						}
					}

					// go カテゴリにはチェックリストを追加
                    if ("go".equals(category)) {
                        // The check-list entry is added unless the preference equals 1. Because it
                        // makes the list non-empty, a go playlist whose items all failed is still
                        // kept, unless a must item failed.
                        if (PreferenceManager.getDefaultSharedPreferences(c).getInt("key_check_list_no_show", 0) != 1) {
                            list.addItem(null, "activity", "jp.co.telvitia.hiraku.checklist.CheckListActivity", null, null, false, "");
                        }
                    }

					if (!list.getItemList().isEmpty() && putSuccess) {
						mDataPlayList.add(list);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * プレイリストにあるコンテンツ存在チェック
	 * @param filename コンテンツファイル
	 * @param code
	 * @param checkLicense
	 * @return true 有り
	 */
	private boolean checkContents(Context c, String filename, String code, boolean checkLicense) {
		MyDatabaseManager db = new MyDatabaseManager(c);

		// A file name makes the file in the documents folder required. With license checking, the
		// base name is checked, so a/b.pdf is checked as b.
		if (!Utility.isNullLenZero(filename)) {
			File pdfFile = new File(FileUtil.getDocumentsPath(c), filename);
			if (!pdfFile.exists()) {
				return false;
			}

			if (checkLicense) {
				if (!Utility.checkOshogyoLicense(db, FilenameUtils.getBaseName(filename))) {
					return false;
				}
			}
		}

		if (!Utility.isNullLenZero(code)) {
			// With a code, the result depends only on ContentUtil.canOpen; with neither a file
			// name nor a code, the item is accepted.
			return ContentUtil.canOpen(c, code);
		}
		return true;
	}

	private synchronized List<DataPlayList> getPlayList(Context c) {
		if (mDataPlayList == null) {
			read(c);
		}
		return mDataPlayList;
	}

	public List<DataPlayList> getCategoryPlayList(Context c, String categoryCode) {
		List<DataPlayList> list = new ArrayList<>();
		for (DataPlayList k : getPlayList(c)) {

			// A null or empty category returns every playlist.
			if (Utility.isNullLenZero(categoryCode) || k.getCategoryCode().equals(categoryCode)) {
				list.add(k);
			}
		}
		return list;
	}

	public DataPlayList getPlayList(Context c, String code) {
		for (DataPlayList k : getPlayList(c)) {
			if (k.getCode().equals(code)) {
				return k;
			}
		}
		return null;
	}

	public void next(Context context) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

		String curCode = pref.getString("PlayList.PLAY_LIST_CODE", "");
		// Stays -1 when nothing has been started, so the executor begins at index 0.
		int curIndex = pref.getInt("PlayList.PLAY_LIST_INDEX", -1);
		String curFlag = pref.getString("PlayList.PLAY_LIST_FLAG", "default");

		DataPlayList list = getPlayList(context, curCode);

		if (list != null) {
			// Searching from curIndex + 1 continues after the last played item. Example: three
			// items flagged empty, x and default, with flag default. start plays index 0, next
			// skips index 1 and plays index 2, and the call after that finds nothing, opens
			// MainActivity and stores 3.
			PlayListExecutor exe = new PlayListExecutor(list.getItemList(), curIndex + 1, curFlag);
			curIndex = exe.next(context);

			pref.edit()
				.putInt("PlayList.PLAY_LIST_INDEX", curIndex)
				.apply();
		}
	}

	public synchronized void reload(Context c) {
		mDataPlayList = null;
		getPlayList(c);
	}

	public void start(Context c, String code) {
		DataPlayList list = getPlayList(c, code);
		if (list == null) {
			// Throws the checked FileNotFoundException without declaring it when no playlist has
			// this code.
			throw sneakyThrow(new FileNotFoundException());
		}

		// The flag chosen here is saved, so later next calls keep filtering by it even if the
		// preference changes.
		String flag = getOtsutomeFlag(c);
		PlayListExecutor exe = new PlayListExecutor(list.getItemList(), 0, flag);

		int playListIndex = exe.next(c);
		PreferenceManager.getDefaultSharedPreferences(c).edit()
			.putString("PlayList.PLAY_LIST_CODE", code)
			.putInt("PlayList.PLAY_LIST_INDEX", playListIndex)
			.putString("PlayList.PLAY_LIST_FLAG", flag)
			.apply();
	}

	// 検査例外を宣言せずにそのまま投げる
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
