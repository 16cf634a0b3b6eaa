/*
 * Plays one playlist item. Starting at the given index, it picks the first item whose flag is
 * empty or matches, opens it through an intent, and returns that index. When no item is left, it
 * opens MainActivity and returns the list size.
 */
package jp.co.telvitia.SubetewoHiraku.playlist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import jp.co.telvitia.SubetewoHiraku.MainActivity;
import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.util.AppUtil;

import org.apache.commons.io.FilenameUtils;

class PlayListExecutor {

	private final List<DataPlayList.Item> mPlayList;
	private final int mPlayIndex;
	private final String mFlag;

	public PlayListExecutor(List<DataPlayList.Item> playList, int playIndex, String flag) {
		mPlayList = playList;
		mPlayIndex = playIndex;
		mFlag = flag;
	}

	private void play(Context c, DataPlayList.Item item, int curIndex) {
		try {
			// activity opens a class in this app by name, and app opens another package's launch
			// intent. mp4 and pdf are viewed through a content provider URI built from the option.
			// Other types open nothing, yet next still returns their index.
			if ("activity".equals(item.getType())) {
				Intent i = new Intent();
				i.setClassName(c.getPackageName(), item.getOption());

				runIntent(c, i, curIndex);
			} else if ("app".equals(item.getType())) {
				// getLaunchIntentForPackage returns null when the package has no launcher entry,
				// and runIntent then does nothing.
				runIntent(c, c.getPackageManager().getLaunchIntentForPackage(item.getOption()), curIndex);
			} else {
				Intent i = new Intent(Intent.ACTION_VIEW);

				String type = null;
				if ("video/mp4".equals(item.getType())) {
					type = "content://jp.co.telvitia.subetewohiraku.movieprovider/";
				} else if ("application/pdf".equals(item.getType())) {
					type = "content://jp.co.telvitia.subetewohiraku.pdfprovider/";
				} else {
					return;
				}

				String uri = type + item.getOption();
				i.setDataAndType(Uri.parse(uri), item.getType());
				if (item.getOption().startsWith("oshogyo/")) {
					i.putExtra("EXTRA_PASSWORD_URI", "content://jp.co.telvitia.subetewohiraku.pdfpasswordprovider/oshogyo/" + FilenameUtils.getBaseName(uri));
				}
				i.putExtra("EXTRA_CONTINUE_NONE", true);

				runIntent(c, i, curIndex);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void runIntent(Context c, Intent i, int curIndex) {
		if (i != null) {
			i.putExtra("NEXT_RELATION_ID", "PLAY_LIST");
			// True for the last item: with three items, index 2 gives 3 >= 3.
			i.putExtra("NEXT_RELATION_IS_FINISH", curIndex+1 >= mPlayList.size());

			AppUtil.startActivity(c, i);
		}
	}

	/**
	 * 次のコンテンツをインテントに乗せて送信
	 * @param context
	 * @return 現在のプレイインデックス
	 */
	public int next(Context context) {
		for (int i = mPlayIndex; i < mPlayList.size(); i++) {
			DataPlayList.Item item = mPlayList.get(i);

			if (Utility.isNullLenZero(item.getFlag()) || item.getFlag().equals(mFlag)) {
				play(context, item, i);
				return i;
			}
		}

		MainActivity.start(context);

		return mPlayList.size();
	}

}
