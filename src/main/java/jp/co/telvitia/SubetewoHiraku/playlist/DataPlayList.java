/*
 * Holds one playlist read from playlist.xml: its category, code, name and ordered items. Each item
 * names what to open and has an optional flag that limits when it plays.
 */
package jp.co.telvitia.SubetewoHiraku.playlist;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.telvitia.SubetewoHiraku.Utility;

public class DataPlayList {

	public static class Item {
		private String mName;
		private String mType;
		private String mOption;
		private boolean mLicense;
		private String mCode;
		private String mFileName;
		private String mFlag;

		public Item(String name, String type, String option, String fileName, String code, boolean license, String flag) {
			mName = name;
			mType = type;
			mOption = option;
			mFileName = fileName;
			mCode = code;
			mLicense = license;
			mFlag = flag;
		}

		public String getOption() {
			return mOption;
		}

		public String getType() {
			return mType;
		}

		/**
		 * Static accessor for an item's code, used by getFirstContentCode.
		 */
		public static String getCodeOf(Item item) {
			return item.mCode;
		}

		public String getFlag() {
			return mFlag;
		}
	}

	private final String mCategoryCode;
	private final String mCode;
	private final String mName;
	private final List<Item> mItemList = new ArrayList<>();

	public DataPlayList(String categoryCode, String code, String name) {
		mCategoryCode = categoryCode;
		mCode = code;
		mName = name;
	}

	public void addItem(String name, String type, String option, String fileName, String code, boolean license, String flag) {
		mItemList.add(new Item(name, type, option, fileName, code, license, flag));
	}

	public String getCategoryCode() {
		return mCategoryCode;
	}

	public String getCode() {
		return mCode;
	}

	public String getFirstContentCode() {
		// Throws IndexOutOfBoundsException on an empty list; PlayList keeps only lists that have
		// at least one item.
		return Item.getCodeOf(mItemList.get(0));
	}

	/**
	 * フラグセットを取得
	 * @return
	 */
	public Set<String> getFlags() {
		// Empty or null flags are skipped and duplicates collapse, so items flagged a, a and
		// nothing give the set {a}.
		Set<String> set = new HashSet<>();
		for (Item item : mItemList) {
			String flag = item.getFlag();

			if (!Utility.isNullLenZero(flag)) {
				set.add(flag);
			}
		}
		return set;
	}

	public List<Item> getItemList() {
		// Returns the live list, so changes made by callers alter this playlist.
		return mItemList;
	}

	public String getName() {
		return mName;
	}

}
