/*
 * Read-only provider that lists one album's contents as an in-memory MatrixCursor. The first path
 * segment names the album passed to AlbumManager.getContentInfo. Each content becomes one row
 * whose columns follow the requested projection, or a default set of nine columns. getType and
 * every write method throw UnsupportedOperationException.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import jp.co.telvitia.SubetewoHiraku.album.AlbumInfo;
import jp.co.telvitia.SubetewoHiraku.album.AlbumManager;

/**
 * 外部アプリ向けアルバムコンテント取得インターフェース<br/>
 */
@SuppressWarnings("unused")
public class AlbumContentProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // query does no setup that depends on this method; it reads data through getContext on
        // each call.
        return false;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        List<String> segments = uri.getPathSegments();
        // A URI with no path yields a null cursor rather than an error.
        if (segments.isEmpty()) return null;

        String album = segments.get(0);

        List<AlbumInfo.ContentInfo> contentList = AlbumManager.getContentInfo(getContext(), album);
        // A null list from AlbumManager also yields null, while an empty list yields a cursor with
        // no rows.
        if (contentList == null) return null;

        if (projection == null) {
            projection = new String[]{"_id", "date_added", "mime_type", "_data", "index_uri", "title", "password_uri", "page", "option"};
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        // _id values are row positions assigned per query, starting at 1, not stored ids. Three
        // contents get 1, 2 and 3.
        long idCount = 1L;

        for (AlbumInfo.ContentInfo info : contentList) {
            Object[] objects = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Column names not listed here leave that cell null.
                switch (projection[i]) {
                    case "_id":
                        objects[i] = idCount++;
                        break;
                    case "date_added":
                        // Milliseconds divided by 1000 give seconds, so 1500000000123 becomes
                        // 1500000000. mCreateDate is read without a null check here, so it must be
                        // set.
                        objects[i] = info.mCreateDate.getTime() / 1000L;
                        break;
                    case "mime_type":
                        objects[i] = info.mMimeType;
                        break;
                    case "_data":
                        objects[i] = info.mUri;
                        break;
                    case "index_uri":
                        objects[i] = info.mIndexUri;
                        break;
                    case "title":
                        objects[i] = info.mTitle;
                        break;
                    case "password_uri":
                        objects[i] = info.mPasswordUri;
                        break;
                    case "page":
                        objects[i] = info.mPage;
                        break;
                    case "option":
                        objects[i] = info.mOption;
                        break;
                }
            }

            cursor.addRow(objects);
        }

        return cursor;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        throw new UnsupportedOperationException("Not allowed");
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not allowed");
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not allowed");
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not allowed");
    }
}
