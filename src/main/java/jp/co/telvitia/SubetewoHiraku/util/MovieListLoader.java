/*
 * Builds a playlist of locally provided videos and opens it in an external player, or falls back
 * to opening a single content code. loadTarget first imports chapter rows from .chp files on the
 * SD card into the database. It then queries videos, either all of them or those for the requested
 * codes, and reorders them to start at the current code. From that order it derives index-aligned
 * chapter and thumbnail URI arrays. The result is an OpenTargetInfo whose open call either sends
 * an ACTION_VIEW intent carrying the three arrays or delegates to ContentUtil. Chapter import
 * stores each file's last-modified time in default shared preferences, so unchanged files are
 * skipped.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.ContentModel;
import jp.co.telvitia.SubetewoHiraku.database.MovieChapterModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.tool.common.Toaster;
import jp.co.telvitia.tool.database.DatabaseManager;

public class MovieListLoader {
    /**
     * Deferred open action; implementations return whether the target was opened.
     */
    public interface OpenTargetInfo{
        boolean open(Context context);
    }

    /**
     * Holds a playlist with chapter and thumbnail lists aligned to it by index: entry i of each
     * array belongs to the same video.
     */
    public static class MovieListInfo implements OpenTargetInfo{
        final Uri mUri;
        final Uri[] mPlayList, mChapterProviderList, mThumbnailProviderList;
        final Bundle mExtras;

        public MovieListInfo(Uri uri, Uri[] playList, Uri[] chapterProviderList, Uri[] thumbnailProviderList, Bundle extras) {
            mUri = uri;
            mPlayList = playList;
            mChapterProviderList = chapterProviderList;
            mThumbnailProviderList = thumbnailProviderList;
            mExtras = extras;
        }

        @Override
        @SuppressLint("UnsafeImplicitIntentLaunch")
        public boolean open(Context context) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The first playlist entry becomes the intent data, so the array must be non-empty;
            // loadTarget only builds this class after an emptiness check.
            intent.setDataAndType(mPlayList[0], "video/mp4");
            intent.putExtra("EXTRA_PLAY_LIST", mPlayList);
            intent.putExtra("EXTRA_CHAPTER_PROVIDER_LIST", mChapterProviderList);
            intent.putExtra("EXTRA_THUMBNAIL_PROVIDER_LIST", mThumbnailProviderList);
            AppUtil.startActivity(context, intent, mExtras);
            // Returns true without checking what AppUtil.startActivity did.
            return true;
        }
    }

    public static class ContentCodeInfo implements OpenTargetInfo{
        final String mTargetCode;
        final Bundle mExtras;

        public ContentCodeInfo(String targetCode, Bundle extras) {
            mTargetCode = targetCode;
            mExtras = extras;
        }

        @Override
        public boolean open(Context context) {
            // Passes null as the third argument of ContentUtil.open and reports that call's
            // result.
            return ContentUtil.open(context, mTargetCode, null, mExtras);
        }
    }

    /**
     * Swaps the movie provider prefix for the chapter provider prefix and keeps the code and name
     * segments. Videos without chapters yield null, and that null is still added to the chapter
     * list so positions stay aligned.
     */
    private static Uri getChapterUri(Uri uri){
        if(hasChapter(uri)){
            return Uri.parse(uri.toString().replace("content://jp.co.telvitia.subetewohiraku.movieprovider/", "content://jp.co.telvitia.subetewohiraku.moviechapterprovider/"));
        }else{
            return null;
        }
    }

    private static boolean hasChapter(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // A video has chapters only when its first path segment, the content code, starts with
        // "an"; an empty path means none.
        return !segments.isEmpty() && segments.get(0).startsWith("an");
    }

    public static boolean load(Context context, String nextCode, String currentCode, boolean isForward, boolean openedCodes, String continueCode){
        Bundle extras = new Bundle();
        if(!Utility.isNullLenZero(continueCode)){
            // Only "none" and "force" set a flag; any other non-empty value adds nothing to the
            // extras.
            switch(continueCode){
                case "none":
                    extras.putBoolean("EXTRA_CONTINUE_NONE", true);
                    break;
                case "force":
                    extras.putBoolean("EXTRA_CONTINUE_FORCE", true);
                    break;
            }
        }
        return load(context, nextCode, currentCode, extras, isForward, openedCodes);
    }

    public static void loadEasyMode(Context context){
        Bundle extras = new Bundle();
        extras.putBoolean("EXTRA_EASY_MODE", true);
        // A null nextCode queries every video and a null currentCode means no current position, so
        // an empty result opens nothing and returns false.
        load(context, null, null, extras, false, false);
    }

    public static boolean load(Context context, String nextCode, String currentCode, Bundle extras, boolean isForward, boolean openedCodes){
        return loadTarget(context, nextCode, currentCode, extras, isForward, openedCodes).open(context);
    }

    public static OpenTargetInfo loadTarget(Context context, String nextCode, String currentCode, Bundle extras, boolean isForward, boolean openedCodes){
        // Chapter rows are refreshed before the list is built, so chapter URIs reflect the latest
        // .chp files; an exception from that refresh propagates out of loadTarget.
        refreshChapterData(context);

        DatabaseManager db = new MyDatabaseManager(context);
        List<ContentModel> queryResult;
        if(nextCode == null) {
            queryResult = db.select(new ContentModel(), "SEARCH_ALL_VIDEO", TimeManager.getTimestampString(context));
        }else{
            // An empty nextCode skips the database lookup and opens the current code directly.
            if(nextCode.isEmpty()){
                return new ContentCodeInfo(currentCode, extras);
            }
            String timestamp = TimeManager.getTimestampString(context);
            // The timestamp is the first query argument and each comma-separated code follows it,
            // e.g. "A1,B2" gives [timestamp, A1, B2].
            String[] keyword = (timestamp + "," + nextCode).split(",");
            // openedCodes selects the query variant with HISTORY in its name; both take the same
            // arguments.
            String category_code_query = openedCodes
                    ? "SEARCH_VIDEO_CATEGORY_CODE_ACQUIRED_HISTORY"
                    : "SEARCH_VIDEO_CATEGORY_CODE_ACQUIRED";
            queryResult = db.select(new ContentModel(), category_code_query, keyword);

            if(queryResult.isEmpty()){
                // 該当する動画がない場合は現在のCodeを対象としてコンテント再生する
                return new ContentCodeInfo(currentCode, extras);
            }
        }

        // 現在のCode以降を先頭に、それより前の動画を後ろに並べる
        List<Uri> playList = new LinkedList<>();
        // target is the list being filled. It starts at beforeCurrent and switches to playList at
        // the current code, so for A,B,C,D with current C the order becomes C,D,A,B.
        List<Uri> beforeCurrent = new LinkedList<>();
        List<Uri> target = beforeCurrent;
        for(ContentModel content : queryResult){
            // The current-code check runs before the exclusion check, so the current code always
            // starts playList.
            if(content.mCode.equals(currentCode)){
                target = playList;
            }else if("om7aa".equals(content.mCode)){
                continue;
            }

            // Each URI has the form movieprovider/<code>/<name>; the chapter and thumbnail URIs
            // below are derived from this string.
            Uri uri = Uri.parse("content://jp.co.telvitia.subetewohiraku.movieprovider/" + content.mCode + "/" + content.mName);
            target.add(uri);
        }

        // If the current code was not in the results, playList is still empty and the list keeps
        // the query order.
        if(playList.isEmpty()){
            playList = beforeCurrent;
        }else{
            playList.addAll(beforeCurrent);
        }

        if(playList.isEmpty()){
            // 該当する動画がない場合は現在のCodeを対象としてコンテント再生する
            return currentCode == null ? ctx -> false : new ContentCodeInfo(currentCode, extras);
        }

        // Moving forward rotates the head to the end so playback starts after the current video,
        // e.g. C,D,A,B becomes D,A,B,C; a single entry is left as is.
        if(isForward && playList.size() >= 2){
            Uri movie = playList.remove(0);
            playList.add(movie);
        }

        List<Uri> chapterList = new LinkedList<>();
        List<Uri> thumbnailList = new LinkedList<>();
        for(Uri movie : playList){
            Uri chapter = getChapterUri(movie);
            chapterList.add(chapter);
            String thumbnailUri = movie.toString().replace("content://jp.co.telvitia.subetewohiraku.movieprovider/", "content://jp.co.telvitia.subetewohiraku.imageprovider/thumbnail/");
            // Dropping the last segment leaves imageprovider/thumbnail/<code>, e.g.
            // movieprovider/X1/clip becomes imageprovider/thumbnail/X1.
            thumbnailList.add(Uri.parse(thumbnailUri.substring(0, thumbnailUri.lastIndexOf('/'))));
        }

        Uri[] play = playList.toArray(new Uri[0]);
        Uri[] chapter = chapterList.toArray(new Uri[0]);
        Uri[] thumbnail = thumbnailList.toArray(new Uri[0]);

        // When resetMoviePlayer returns true, a long toast is shown, but only for an Activity
        // context because Toaster.show takes an Activity.
        boolean reset = DummyMoviePlayer.resetMoviePlayer(context);
        if(reset && context instanceof Activity) {
            Toaster.show((Activity) context, R.string.message_default_movie_player, Toast.LENGTH_LONG);
        }

        return new MovieListInfo(play[0], play, chapter, thumbnail, extras);
    }

    /**
     * Prefix of per-file preference keys; the .chp file name is appended, and the value is that
     * file's last-modified time at its last import.
     */
    private static final String PREF_KEY_CHAPTER_LAST_UPDATE = "MovieListLoader.CHAPTER_LAST_UPDATE.";

    public static void refreshChapterData(Context context){
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        DatabaseManager db = new MyDatabaseManager(context);
        // All chapter files are imported in one transaction; on any exception it is rolled back
        // and the exception is rethrown to the caller.
        db.begin();
        try {
            File sd = FileUtil.getSdCardPath(context);
            refreshChapterDataFromDir(db, pref, sd);
            db.commit();
        }catch(Exception e){
            db.rollback();
            throw e;
        }
    }

    private static void refreshChapterDataFromDir(DatabaseManager db, SharedPreferences pref, File dir){
        if(dir == null || !dir.exists()) return;
        // Only .chp files directly in this directory are read; subdirectories are not searched,
        // and listFiles returns null on an I/O error.
        File[] chapters = dir.listFiles((file, name) -> name.endsWith(".chp"));
        if(chapters == null) return;

        for(File chapter : chapters){
            refreshChapterDataFromFile(db, pref, chapter);
        }
    }

    private static void refreshChapterDataFromFile(DatabaseManager db, SharedPreferences pref, File chapterFile){
        if(!chapterFile.canRead()) return;
        final String key = PREF_KEY_CHAPTER_LAST_UPDATE + chapterFile.getName();
        long previousUpdateTime = pref.getLong(key, -1);
        long updateTime = chapterFile.lastModified();
        // An unchanged last-modified time means the file was already imported; the default of -1
        // forces the first import.
        if(updateTime == previousUpdateTime) return;

        try (BufferedReader br = new BufferedReader(new FileReader(chapterFile))) {
            String version = br.readLine();
            // Files whose first line, trimmed, is not exactly "CHAPTER LIST V1" are skipped
            // without recording the time, so they are checked again on every refresh.
            if(version == null || !"CHAPTER LIST V1".equals(version.trim())) return;

            // ヘッダを無視
            br.readLine();

            final int PARAM_CONTENT = 0;    // String
            final int PARAM_SIZE = 1;       // int
            final int PARAM_POSITION = 2;   // int
            final int PARAM_THUMB_POSITION = 3;   // int
            final int PARAM_TITLE = 4;      // String

            HashMap<String, List<MovieChapterModel>> chapterMap = new HashMap<>();
            String line, columns[];
            while((line = br.readLine()) != null) {
                columns = line.split(",");
                // Rows with fewer than five columns are skipped; extra columns are ignored.
                if(columns.length < PARAM_TITLE + 1) continue;

                String code = columns[PARAM_CONTENT].trim();
                List<MovieChapterModel> chapterList = chapterMap.get(code);
                if(chapterList == null){
                    chapterList = new LinkedList<MovieChapterModel>();
                    chapterMap.put(code, chapterList);
                }
                MovieChapterModel model = new MovieChapterModel();
                model.mCode = code;
                // A non-numeric size or position throws, and the catch below swallows it, so the
                // whole file is ignored and its time is not stored.
                model.mSize = Integer.parseInt(columns[PARAM_SIZE].trim());
                model.mPosition = Integer.parseInt(columns[PARAM_POSITION].trim());
                model.mThumbnailPosition = Integer.parseInt(columns[PARAM_THUMB_POSITION].trim());
                model.mTitle = columns[PARAM_TITLE].trim();
                chapterList.add(model);
            }

            for (Map.Entry<String, List<MovieChapterModel>> entry : chapterMap.entrySet()) {
                // Each code's rows in the file replace all stored chapters for that code; codes
                // not in the file keep their existing rows.
                db.delete(new MovieChapterModel(), "Code = ?", entry.getKey());
                for(MovieChapterModel chapter : entry.getValue()) {
                    db.insert(chapter);
                }
            }
            // The time is saved only after every row was written, so a failure leaves the file to
            // be retried.
            pref.edit().putLong(key, updateTime).apply();
        }catch(Exception e){
            // 読み込めないチャプターファイルは無視する
        }
    }
}
