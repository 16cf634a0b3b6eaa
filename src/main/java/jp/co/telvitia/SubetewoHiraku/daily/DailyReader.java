/*
 * Plays a short queue of audio pages, each looked up in a map from page number to Uri built once
 * from the "daily_reading" album content. autoPlay and play each set a page list and reset the
 * index. playNext then releases any current player and starts the next page, and each completion
 * calls playNext again until the list runs out.
 */
package jp.co.telvitia.SubetewoHiraku.daily;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.SparseArray;

import java.io.IOException;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.album.AlbumInfo;
import jp.co.telvitia.SubetewoHiraku.album.AlbumManager;

/*
 * 朗読
 */
class DailyReader {
    private final SparseArray<Uri> mContents = new SparseArray<>();
    private final Context mContext;
    private int[] mPlayPages = new int[0];
    private int mPlayIndex = 0;
    private MediaPlayer mMediaPlayer;

    public DailyReader(Context context) {
        mContext = context;

        final List<AlbumInfo.ContentInfo> list = AlbumManager.getContentInfo(context, "daily_reading");
        if (null == list) {
            return;
        }

        for (AlbumInfo.ContentInfo contentInfo : list) {
            // A repeated page number keeps the last Uri given for it.
            mContents.put(contentInfo.mPage, contentInfo.mUri);
        }
    }

    /*
     * 次を再生
     */
    private void playNext() {
        stop();
        // Once every page has played, nothing new starts, and the player stays null after stop.
        if (mPlayIndex < mPlayPages.length) {
            int index = mPlayIndex;
            ++mPlayIndex;
            playPage(mPlayPages[index]);
        }
    }

    /*
     * 指定ページ再生
     */
    private void playPage(final int page) {
        Uri uri = mContents.get(page);
        // A page with no Uri starts no player, so no completion fires and the rest of the queue is
        // not played.
        if (null == uri) {
            return;
        }

        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(mContext, uri);
            mediaPlayer.setOnPreparedListener((player) -> player.start());
            mediaPlayer.setOnCompletionListener((player) -> {
                // 次を再生
                playNext();
            });

            // Stored before prepareAsync, so stop during preparation releases this player.
            // Playback itself starts in the prepared callback.
            mMediaPlayer = mediaPlayer;
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            mediaPlayer.release();
            e.printStackTrace();
        }
    }

    /*
     * 自動再生開始
     */
    public void autoPlay(int day) {
        // For day 15 the queue is 301, 115, 302.
        mPlayPages = new int[]{301, 100 + day, 302};
        mPlayIndex = 0;

        playNext();
    }

    /*
     * 有効化のチェック
     */
    public boolean isEnabled() {
        return mContents.size() > 0;
    }

    /*
     * 再生開始
     */
    public void play(int day) {
        mPlayPages = new int[]{200 + day, 100 + day};
        mPlayIndex = 0;

        playNext();
    }

    /*
     * 再生停止
     */
    public void stop() {
        if (null != mMediaPlayer) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
