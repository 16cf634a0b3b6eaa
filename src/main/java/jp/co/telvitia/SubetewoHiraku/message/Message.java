/*
 * Manages recorded video and photo messages kept under a "message" folder in the DCIM directory,
 * with one subfolder per tablet number. Each message file ends with a 25-byte trailer holding a
 * marker, a format version, the author's tablet number and a timestamp. The check methods read
 * that trailer. saveMessageInfo turns a valid file and its generated thumbnail into a database
 * row, inserted or partly updated and keyed by absolute path. expandMessageInfo runs every tablet
 * folder through saveMessageInfo and then calls refreshMessages, which drops rows and thumbnails
 * whose files are gone. Recording is allowed only with enough free space and fewer than a set
 * number of valid video messages.
 */
package jp.co.telvitia.SubetewoHiraku.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.StatFs;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.ForYouDeviceModel;
import jp.co.telvitia.SubetewoHiraku.database.MessageModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.util.HashUtil;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.tool.database.DatabaseManager;

/**
 * Holds only static helpers and the DataMsg record, so no instance state is shared between calls.
 */
public class Message {
    /**
     * Six-byte marker expected at the start of the 25-byte trailer; a file whose trailer lacks it
     * is not treated as a message.
     */
    public static final byte[] MSG_CHECK_KEY = {'G', 'K', 'T', 'M', 'S', 'G'};
    /**
     * Four-byte big-endian version value; the readers parse the version from the trailer
     * themselves and never compare it with this array.
     */
    public static final byte[] MSG_VERSION = {0x00, 0x00, 0x00, 0x01};

    /**
     * メッセージに書き出された情報
     */
    public static class DataMsg {
        /**
         * 名前
         */
        String mName;
        /**
         * 作成者
         */
        String mAuthor;
        /**
         * ファイル作成時間
         */
        long mTimestamp;
        /**
         * ファイルタイプ
         */
        String mType;
        /**
         * ファイル拡張子
         */
        String mExtension;
        /**
         * パス
         */
        String mPath;
        /**
         * フォーマットバージョン
         */
        int mVersion;
        /**
         * ストレージ
         * internal などの文字列
         */
        String mStorage;
        /**
         * プレイ時間(動画ファイル)
         */
        int mPlayTime = -1;
    }

    /**
     * メッセージディレクトリ取得
     *
     * @param context {@link Context}
     * @return ファイル
     */
    @Nullable
    public static File getMessageDir(Context context) {
        // ディレクトリ作成
        File dir = new File(FileUtil.getDCIMDir(context), "message");
        // Returns null only when the folder is missing and mkdirs fails, so callers must check for
        // null or use requireMessageDir.
        if (!dir.exists()) {
            if (dir.mkdirs()) {
                return dir;
            }

            return null;
        }

        return dir;
    }

    /**
     * メッセージディレクトリ取得
     * {@link #getMessageDir} と違い取得できない場合は例外を投げる
     *
     * @param context {@link Context}
     * @return ディレクトリ
     */
    public static File requireMessageDir(Context context) {
        // Turns the null case of getMessageDir into an unchecked exception for callers that cannot
        // continue without the folder.
        File dir = getMessageDir(context);
        if (dir == null) {
            throw new RuntimeException("cannot use message dir");
        }
        return dir;
    }

    /**
     * 一時ディレクトリ取得
     *
     * @param context {@link Context}
     * @return ファイル
     */
    @Nullable
    private static File getMessageTmpDir(Context context) {
        // Thumbnails go to app-private storage rather than the shared DCIM folder, so cleaning the
        // message folder never touches them.
        File dir = new File(context.getFilesDir(), "message");
        if (!dir.exists()) {
            if (dir.mkdirs()) {
                return dir;
            }

            return null;
        }

        return dir;
    }

    /**
     * メッセージキャッシュクリーン
     *
     * @param context {@link Context}
     */
    public static void cleanMessageDir(Context context) {
        // If the folder cannot be obtained or created, nothing is cleaned.
        File dir = getMessageDir(context);
        if (dir != null) {
            clearMessageDir(dir);
        }
    }

    /**
     * ディレクトリ内クリーン
     *
     * @param file ファイル
     */
    private static void clearMessageDir(File file) {
        // Walks the tree recursively and removes only files ending in .recording or .message; .msg
        // and .img messages and the directories themselves are kept.
        if (file.isDirectory()) {
            // ファイル一覧を取得
            File[] files = FileUtil.listFilesOrEmpty(file);
            for (File f : files) {
                if (f.isDirectory()) {
                    clearMessageDir(f);
                } else if (f.isFile()) {
                    // .recording と .message のファイルは無条件で削除
                    if (f.getName().endsWith(".recording") ||
                            f.getName().endsWith(".message")) {
                        FileUtil.delete(f);
                    }
                }
            }
        } else if (file.isFile()) {
            if (file.getName().endsWith(".recording") ||
                    file.getName().endsWith(".message")) {
                FileUtil.delete(file);
            }
        }
    }

    /**
     * メッセージファイルの保存
     *
     * @param context {@link Context}
     */
    public static void expandMessageInfo(Context context) {
        MyDatabaseManager localDB = new MyDatabaseManager(context);
        // Only subfolders named "A" plus exactly six digits, such as A123456, count as tablet
        // folders; that name later becomes the expected author bytes.
        FilenameFilter fileNameFilterTablet = (dir, name) -> name.matches("^A\\d{6}$");

        // メッセージ保存ディレクトリ取得
        File file = Message.getMessageDir(context);
        if (file == null) {
            return;
        }

        // タブレットのディレクトリ取得
        File[] dirsTablet = file.listFiles(fileNameFilterTablet);
        // listFiles gives null on an I/O error or when the path is not a directory; then neither
        // the scan nor the refresh runs.
        if (dirsTablet == null) {
            return;
        }

        // タブレットごとのディレクトリ計算
        for (File dirTablet : dirsTablet) {
            // ファイル一覧取得後ループ
            File[] files = FileUtil.listFilesOrEmpty(dirTablet);
            // Every file is passed regardless of extension; getMsgInfoData returns null for
            // anything other than .msg or .img and for invalid trailers, so those are skipped.
            for (File f : files) {
                // .msg ファイル形式から情報を展開
                saveMessageInfo(localDB, context, f, dirTablet.getName(), null);
            }
        }

        // Message リフレッシュ
        refreshMessages(context);
    }

    /**
     * 利用可能空き容量取得
     *
     * @param context {@link Context}
     * @return 空き容量
     */
    public static long getInternalFreeSpace(Context context) {
        // Free bytes are the blocks available to the app times the block size, measured on the
        // DCIM volume where messages are written.
        StatFs statFs = new StatFs(FileUtil.getDCIMDir(context).getAbsolutePath());
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }

    /**
     * 録画に問題ないか、ストレージの空き容量とメッセージ上限数をチェック
     *
     * @param context {@link Context}
     * @return NULL が返った場合は問題なく、文字列が返った場合はエラーでエラーメッセージが返却
     */
    @Nullable
    public static String canRecordingMessage(Context context) {
        // The threshold is 500 MiB, i.e. 524,288,000 bytes; space is checked before count, so when
        // both fail the free-space message is returned.
        if (Message.getInternalFreeSpace(context) < 500L * 1024L * 1024L) {
            return context.getString(R.string.message_camera_rec_error_no_free_space);
        }

        // メッセージ本数の上限チェック
        int count = Message.getMessageCount(context);
        // At 15 or more valid video messages recording is refused; with 14 existing, one more is
        // allowed.
        if (15 <= count) {
            return context.getString(R.string.message_camera_rec_error_max_count);
        }

        // エラー無し
        return null;
    }

    /**
     * メッセージカウント
     *
     * @param context {@link Context}
     * @return 本数
     */
    public static int getMessageCount(Context context) {
        int result = 0;
        // Builds the path directly rather than through getMessageDir, so counting never creates
        // the folder.
        File messageDir = new File(FileUtil.getDCIMDir(context), "message");
        if (!messageDir.exists()) {
            return result;
        }

        File[] files = FileUtil.listFilesOrEmpty(messageDir);
        // Every entry of the message folder is treated as a tablet folder, without the
        // A-plus-six-digits filter, and its name is used as the expected author.
        for (File tabletDir : files) {
            String tabletNo = tabletDir.getName();
            File[] msgFiles = FileUtil.listFilesOrEmpty(tabletDir);
            for (File f : msgFiles) {
                // Only .msg files with a valid trailer whose author matches the folder name are
                // counted, so photos never count toward the limit; each counted file is also
                // opened by MediaPlayer to read its duration.
                DataMsg data = checkMessageMovieFile(f, tabletNo);
                if (data != null) {
                    ++result;
                }
            }
        }

        return result;
    }

    /**
     * Message 情報作成
     *
     * @param file     ファイル
     * @param tabletNo タブレット番号
     * @return DataMsg
     */
    @Nullable
    private static DataMsg getMsgInfoData(File file, String tabletNo) {
        // Names not ending in lowercase .msg or .img are rejected before any read.
        if (isOtherFile(file.getName())) {
            return null;
        }

        int dotPos = file.getName().lastIndexOf(".");
        if (dotPos == -1) {
            return null;
        }

        DataMsg data = null;
        // The extension keeps its leading dot and the split is at the last dot: "a.b.msg" gives
        // extension ".msg" and name "a.b".
        String extension = file.getName().substring(dotPos);
        try {
            // The comparison ignores case, but isOtherFile above matches lowercase only, so a
            // ".MSG" name never reaches this point.
            if (extension.equalsIgnoreCase(".img")) {
                data = checkMessagePhotoFile(file, tabletNo);
            } else if (extension.equalsIgnoreCase(".msg")) {
                data = checkMessageMovieFile(file, tabletNo);
            }

            if (data == null) {
                return null;
            }

            data.mName = file.getName().substring(0, dotPos);
            data.mPath = file.getAbsolutePath();
            data.mExtension = extension;
            // Files found here are always labelled with the fixed storage string "internal".
            data.mStorage = "internal";
        } catch (Exception e) {
            // Any failure while filling the record yields null, and the caller then skips the
            // file.
            e.printStackTrace();
            return null;
        }

        return data;
    }

    /**
     * メッセージでなければ true
     *
     * @param path ファイル名
     * @return true:メッセージではない
     */
    private static boolean isOtherFile(String path) {
        // 無視対象
        return !(path.endsWith(".msg") || path.endsWith(".img"));
    }

    /**
     * 動画の再生時間(秒)を取得
     *
     * @param file {@link File}
     * @return 再生時間
     * @throws IOException 読み込みエラー
     */
    public static int moviePlayTime(File file) throws IOException {
        // A new player is made per call and released in finally even when setDataSource or prepare
        // throws; that IOException then propagates to the caller.
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(file.getPath());
            mp.prepare();

            // Dividing milliseconds by 1000 truncates, so 61,900 ms gives 61 seconds.
            return mp.getDuration() / 1000;
        } finally {
            mp.release();
        }
    }

    /**
     * 写真メッセージファイルに書き込まれた内容をチェック
     *
     * @param file {@link File}
     * @param tabletNo タブレット番号
     * @return OK の場合 {@link DataMsg}、NG の場合 null
     */
    @Nullable
    private static DataMsg checkMessagePhotoFile(File file, String tabletNo) {
        try {
            // Trailer layout: bytes 0-5 marker, 6-9 version, 10-16 seven-byte author, 17-24
            // eight-byte timestamp.
            byte[] buffer = new byte[25];
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                // A file shorter than 25 bytes gives a negative seek offset, which throws
                // IOException and ends in the catch with null.
                raf.seek(file.length() - 25);

                // 一気に読み込む
                raf.read(buffer);
            }

            byte[] key = Arrays.copyOfRange(buffer, 0, 6);
            byte[] version = Arrays.copyOfRange(buffer, 6, 10);
            byte[] author = Arrays.copyOfRange(buffer, 10, 17);
            byte[] timestamp = Arrays.copyOfRange(buffer, 17, 25);

            // 文字列をチェック
            if (!Arrays.equals(MSG_CHECK_KEY, key)) {
                return null;
            }

            // The author must equal the tablet folder name byte for byte, e.g. "A123456", so a
            // file placed in another tablet's folder is rejected.
            if (!Arrays.equals(tabletNo.getBytes(), author)) {
                return null;
            }

            DataMsg data = new DataMsg();
            data.mAuthor = new String(author);
            // Version and timestamp are read big-endian, as an int and a long.
            data.mVersion = ByteBuffer.wrap(version).getInt();
            data.mTimestamp = ByteBuffer.wrap(timestamp).getLong();
            // Photo records keep the default play time of -1.
            data.mType = "image/jpeg";

            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 動画メッセージファイルに書き込まれた内容をチェック
     *
     * @param file {@link File}
     * @param tabletNo タブレット番号
     * @return OK の場合 {@link DataMsg}、NG の場合 null
     */
    @Nullable
    private static DataMsg checkMessageMovieFile(File file, String tabletNo) {
        // Rejects anything that is not a readable regular file with the case-sensitive .msg suffix
        // before opening it.
        if (!file.isFile() || !file.canRead() || !file.getName().endsWith(".msg")) {
            // チェック動画ファイルではない
            return null;
        }

        try {
            byte[] buffer = new byte[25];
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                raf.seek(file.length() - 25);

                // 一気に読み込む
                raf.read(buffer);
            }

            byte[] key = Arrays.copyOfRange(buffer, 0, 6);
            byte[] version;
            // With the marker at the start of the trailer the version is read normally; otherwise
            // a shorter trailer is assumed with the marker in bytes 4-9, right before the author,
            // and the version is taken as 0.
            if (Arrays.equals(MSG_CHECK_KEY, key)) {
                version = Arrays.copyOfRange(buffer, 6, 10);
            } else {
                key = Arrays.copyOfRange(buffer, 4, 10);
                version = new byte[]{0x00, 0x00, 0x00, 0x00};
            }
            byte[] author = Arrays.copyOfRange(buffer, 10, 17);
            byte[] timestamp = Arrays.copyOfRange(buffer, 17, 25);

            // 文字列をチェック
            if (!Arrays.equals(MSG_CHECK_KEY, key)) {
                return null;
            }

            if (!Arrays.equals(tabletNo.getBytes(), author)) {
                return null;
            }

            DataMsg data = new DataMsg();
            data.mAuthor = new String(author);
            data.mVersion = ByteBuffer.wrap(version).getInt();
            data.mTimestamp = ByteBuffer.wrap(timestamp).getLong();
            // If reading the duration throws, the catch discards the whole record and the file
            // counts as invalid.
            data.mPlayTime = moviePlayTime(file);
            data.mType = "video/mp4";

            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Messages 更新
     *
     * @param context {@link Context}
     */
    public static void refreshMessages(Context context) {
        DatabaseManager localDB = new MyDatabaseManager(context);
        // A null where clause loads every message row.
        List<MessageModel> messages = localDB.select(new MessageModel(), null);
        List<String> deleteFilePath = new ArrayList<>();
        for (MessageModel message : messages) {
            try {
                File tmpMsg = new File(message.mPath);
                // Only rows whose file is gone are collected; deletions wait until after the loop
                // so the database changes in a single transaction.
                if (!tmpMsg.exists()) {
                    deleteFilePath.add(message.mPath);

                    // 存在しないメッセージのサムネイルを削除
                    File deleteThumbnail = new File(message.mThumbnailPath);
                    // A thumbnail that is already gone is skipped; an exception for one row, such
                    // as a null path, is logged and the loop goes on.
                    if (deleteThumbnail.exists()) {
                        FileUtil.delete(deleteThumbnail);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!deleteFilePath.isEmpty()) {
            try {
                // All deletions commit together, and any failure rolls back so no row is removed.
                localDB.begin();

                MessageModel messageModel = new MessageModel();
                for (String deletePath : deleteFilePath) {
                    localDB.delete(messageModel, "Path = ?", deletePath);
                }

                localDB.commit();
            } catch (Exception e) {
                localDB.rollback();
            }
        }
    }

    /**
     * Message の保存
     * 写真はそのまま。録画されたメッセージは .msg がつく
     *
     * @param localDB {@link DatabaseManager}
     * @param context {@link Context}
     * @param file    ファイル
     * @param author  作成者タブレット番号
     * @param hash    ハッシュ。空の場合はファイルから生成
     */
    public static void saveMessageInfo(DatabaseManager localDB, Context context,
                                       File file, String author, String hash) {
        // メッセージ情報収集
        DataMsg messageInfo = getMsgInfoData(file, author);
        // Invalid or non-message files leave the database untouched.
        if (messageInfo == null) {
            return;
        }

        // SQLite で対象のデータがあるか確認
        MessageModel row = localDB.selectOne(new MessageModel(), "Path = ?",
                file.getAbsolutePath());

        // 新しいメッセージ作成
        MessageModel message = new MessageModel();
        message.mTabletNo = messageInfo.mAuthor;
        message.mName = messageInfo.mName;
        message.mPath = messageInfo.mPath;

        // サムネイルのセット
        File thumbnailFile = saveThumbnail(context, file, false);
        // An existing thumbnail is reused because saveThumbnail is called without overwrite; if
        // none can be made, the thumbnail path stays unset.
        if (thumbnailFile != null) {
            message.mThumbnailPath = thumbnailFile.getAbsolutePath();
        }

        // New rows always get a hash: the given one, or an MD5 of the file when hash is null or
        // empty. Existing rows get a new hash only when the trailer timestamp differs from the
        // stored one; otherwise mHash stays null and the Hash column is not written below, so the
        // stored value is kept.
        if (row == null) {
            // ハッシュが渡っていない場合にハッシュ生成
            message.mHash = Utility.isNullLenZero(hash) ? HashUtil.md5FromFile(file) : hash;
        } else {
            // タイムスタンプが変更されている場合はファイル更新と見なす
            if (messageInfo.mTimestamp != row.mTimestamp) {
                // 更新のため、ハッシュコード更新
                message.mHash = Utility.isNullLenZero(hash) ? HashUtil.md5FromFile(file) : hash;
            }
        }

        // Size comes from the file on disk, not from the trailer.
        message.mSize = file.length();
        message.mTimestamp = messageInfo.mTimestamp;
        message.mPlayTime = messageInfo.mPlayTime;
        message.mExtension = messageInfo.mExtension;
        message.mType = messageInfo.mType;
        message.mStorage = messageInfo.mStorage;

        // The insert runs in its own transaction, rolled back on failure, and then returns, so the
        // update logic below applies only to existing rows.
        if (row == null) {
            // 新規追加
            try {
                localDB.begin();
                localDB.insert(message);
                localDB.commit();
            } catch (Exception e) {
                localDB.rollback();
            }
            return;
        }

        // Collects the columns to write: a column is added when its new value differs from the
        // row, and text columns are also added when the new value is null or empty, so an unset
        // thumbnail path overwrites the stored one.
        List<String> insertTarget = new ArrayList<>();
        try {
            if (Utility.isNullLenZero(message.mTabletNo) || !message.mTabletNo.equals(row.mTabletNo)) {
                insertTarget.add("TabletNo");
            }
            if (Utility.isNullLenZero(message.mName) || !message.mName.equals(row.mName)) {
                insertTarget.add("Name");
            }
            if (Utility.isNullLenZero(message.mThumbnailPath) || !message.mThumbnailPath.equals(row.mThumbnailPath)) {
                insertTarget.add("ThumbnailPath");
            }
            // Hash is set only for new rows or a changed timestamp, so its presence alone selects
            // the column.
            if (!Utility.isNullLenZero(message.mHash)) {
                insertTarget.add("Hash");
            }
            // Example: stored timestamp 1000 and trailer timestamp 2000 write Timestamp and,
            // through the recomputed hash, Hash as well.
            if (message.mTimestamp != row.mTimestamp) {
                insertTarget.add("Timestamp");
            }
            if (message.mPlayTime != row.mPlayTime) {
                insertTarget.add("PlayTime");
            }
            if (Utility.isNullLenZero(message.mExtension) || !message.mExtension.equals(row.mExtension)) {
                insertTarget.add("Extension");
            }
            if (Utility.isNullLenZero(message.mType) || !message.mType.equals(row.mType)) {
                insertTarget.add("Type");
            }
            if (Utility.isNullLenZero(message.mStorage) || !message.mStorage.equals(row.mStorage)) {
                insertTarget.add("Storage");
            }
        } catch (Exception e) {
            // Any exception while comparing leaves the row unchanged.
            return;
        }

        // When nothing differs, no transaction is opened.
        if (!insertTarget.isEmpty()) {
            // 更新対象あり
            try {
                // DB更新
                localDB.begin();
                // Updates only the listed columns of the row with the same absolute path, in one
                // transaction that is rolled back on failure.
                localDB.update(message, insertTarget.toArray(new String[]{}),
                        "Path = ?", file.getAbsolutePath());
                localDB.commit();
            } catch (Exception e) {
                localDB.rollback();
            }
        }
    }

    /**
     * メッセージファイルの削除
     *
     * @param context {@link Context}
     * @param file    ファイル
     */
    public static void deleteMessage(Context context, File file) {
        // The file is deleted first so that the refresh afterwards finds it missing and removes
        // its row and thumbnail.
        FileUtil.deleteOrThrow(file);

        // メッセージリフレッシュ
        Message.refreshMessages(context);
    }

    /**
     * Sqlite用にサムネールの作成、作成時に更新対応
     *
     * @param context              {@link Context}
     * @param fsrc                 .msg ファイル
     * @param doOverWriteThumbnail すでにサムネイルが存在し、更新のため上書きの場合
     * @return サムネイル
     */
    private static File saveThumbnail(Context context, File fsrc, boolean doOverWriteThumbnail) {
        // Returns null when the private folder is unavailable or the source file no longer exists.
        File tmpDir = getMessageTmpDir(context);
        if (tmpDir == null || !fsrc.exists()) {
            return null;
        }

        // The thumbnail name is the full source name plus ".thumbnail", e.g. clip.msg gives
        // clip.msg.thumbnail, so a photo and a video with the same base name do not collide.
        File tumbnail = new File(tmpDir, fsrc.getName() + ".thumbnail");
        if (!doOverWriteThumbnail && tumbnail.exists()) {
            // 上書きしない場合は既存のサムネイルを返す
            return tumbnail;
        }

        // Decoding happens only when no reusable thumbnail exists or overwrite was requested.
        Bitmap bitmap = createThumbnail(fsrc.getPath());
        if (bitmap == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(tumbnail)) {
            // The thumbnail is written as JPEG at quality 100; on a write error null is returned
            // instead of the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return tumbnail;
    }

    /**
     * サムネイル用の縮小画像を作成する
     *
     * @param filepath サムネイルにするファイル名
     * @return サムネイル画像
     */
    @Nullable
    private static Bitmap createThumbnail(String filepath) {
        Bitmap thumbnail = null;
        // Videos use a frame near the start; .img files are decoded directly as images.
        if (filepath.endsWith(".msg")) {
            thumbnail = getMovieThumbnail(filepath);
        } else if (filepath.endsWith(".img")) {
            thumbnail = BitmapFactory.decodeFile(filepath);
        }

        if (thumbnail == null) {
            return null;
        }

        // 幅と高さが 100pix 以下になるよう設定
        float resize = 100f / thumbnail.getWidth();
        // Scales so that neither side exceeds 100 px and the aspect ratio is kept: 1920x1080 uses
        // 100/1920, height 56.25, so about 100x56; for 1080x1920, 100/1080 would make the height
        // 177.8, so 100/1920 is used instead, about 56x100. Smaller images are scaled up.
        if (100f < thumbnail.getHeight() * resize) {
            resize = 100f / thumbnail.getHeight();
        }
        Matrix matrix = new Matrix();
        matrix.postScale(resize, resize);
        Bitmap changeThumbnail = Bitmap.createBitmap(thumbnail, 0, 0,
                thumbnail.getWidth(), thumbnail.getHeight(), matrix, false);
        // createBitmap can return the source itself; the original is recycled only when a new
        // bitmap was made, so the returned bitmap stays usable.
        if (changeThumbnail != thumbnail) {
            thumbnail.recycle();
        }

        return changeThumbnail;
    }

    /**
     * 動画からBitmapを抽出する
     *
     * @param filepath 動画ファイル
     * @return Bitmap画像
     */
    @Nullable
    public static Bitmap getMovieThumbnail(String filepath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        Bitmap thumbnail = null;
        try {
            mmr.setDataSource(filepath);
            // Takes the frame at time 0, or the nearest sync frame at or before it; any exception
            // leaves the result null.
            thumbnail = mmr.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return thumbnail;
    }

    /**
     * タブレット番号からデバイスの名前を取得する
     *
     * @param context {@link Context}
     * @param tabletNo タブレット番号
     * @return デバイスの名前
     */
    @Nullable
    public static String getDeviceName(Context context, String tabletNo) {
        DatabaseManager localDB = new MyDatabaseManager(context);
        // This device's tablet number is "A" plus its serial. Its name comes from the settings
        // entry; other tablets are looked up in the device table, and unknown numbers give null.
        if (tabletNo.equals("A" + Utility.getSerialNumber(context))) {
            // 自分
            return Utility.getSettingDb(localDB, "foryou_profile_name");
        } else {
            // 他
            ForYouDeviceModel model = localDB.selectOne(new ForYouDeviceModel(), "TabletNo = ?",
                    tabletNo);

            if (model != null) {
                return model.mName;
            }
        }

        return null;
    }
}
