/*
 * Read-only provider that describes albums as rows of an in-memory MatrixCursor. With no path
 * segment, every album from AlbumManager.getAlbumInfoList is listed. With a segment, only the
 * album it names is listed, or no rows if none matches. Columns follow the projection or default
 * to the eight KEY_ constants. Each value is converted to a type a cursor can hold: dates to
 * seconds, the flag to 1 or 0, URIs to strings. getType and every write method throw
 * UnsupportedOperationException.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.album.AlbumInfo;
import jp.co.telvitia.SubetewoHiraku.album.AlbumManager;

/**
 * 外部アプリ向けアルバム情報ContentProvider<br/>
 */
@SuppressWarnings("unused")
public class AlbumInfoProvider extends ContentProvider {
    /**
     * These names are the columns a projection may ask for, and together they form the default
     * column set.
     */
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_THUMBNAILS = "thumbnails";
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT_LIST_URI = "contentListUri";
    private static final String KEY_PACKAGED = "packaged";
    private static final String KEY_CREATOR = "creator";
    private static final String KEY_CREATE_DATE = "createDate";

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        List<String> segments = uri.getPathSegments();
        List<AlbumInfo> info;
        if (segments.isEmpty()) {
            // This list comes straight from AlbumManager, while the single-album branch builds its
            // own list.
            info = AlbumManager.getAlbumInfoList(getContext());
        } else {
            AlbumInfo i = AlbumManager.getAlbumInfo(getContext(), segments.get(0));
            info = new ArrayList<>();
            // An unknown album id gives an empty cursor, not null.
            if (i != null) {
                info.add(i);
            }
        }

        if (projection == null) {
            projection = new String[]{KEY_ID, KEY_TITLE, KEY_DESCRIPTION, KEY_THUMBNAILS,
                    KEY_CONTENT_LIST_URI, KEY_PACKAGED, KEY_CREATOR, KEY_CREATE_DATE};
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        // Row numbers start at 1 in each query and follow list order.
        long idCount = 1;
        for (AlbumInfo i : info) {
            Object[] objects = new Object[projection.length];
            for (int x = 0; x < projection.length; x++) {
                // Names outside the KEY_ constants leave that cell null.
                switch (projection[x]) {
                    case KEY_ID:
                        objects[x] = idCount++;
                        break;
                    case KEY_CREATE_DATE:
                        // A missing create date becomes a null cell. Otherwise milliseconds are
                        // divided by 1000, so 1700000000999 gives 1700000000.
                        objects[x] = i.mCreateDate == null ? null : i.mCreateDate.getTime() / 1000L;
                        break;
                    case KEY_CREATOR:
                        objects[x] = i.mCreator;
                        break;
                    case KEY_PACKAGED:
                        // The boolean is stored as integer 1 or 0.
                        objects[x] = i.mPackaged ? 1 : 0;
                        break;
                    case KEY_CONTENT_LIST_URI:
                        objects[x] = i.mContentListUri.toString();
                        break;
                    case KEY_TITLE:
                        objects[x] = i.mTitle;
                        break;
                    case KEY_THUMBNAILS:
                        // Thumbnail URIs are joined by commas and the trailing comma is removed.
                        // Two URIs a and b give a,b, and an empty thumbnail list gives an empty
                        // string.
                        StringBuilder builder = new StringBuilder();
                        for (Uri u : i.mThumbnails) {
                            builder.append(u.toString());
                            builder.append(',');
                        }
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        objects[x] = builder.toString();
                        break;
                    case KEY_DESCRIPTION:
                        objects[x] = i.mDescription;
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
