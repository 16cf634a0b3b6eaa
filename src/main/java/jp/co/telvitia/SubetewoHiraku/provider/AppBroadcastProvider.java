/*
 * Exposes broadcast records stored through MyDatabaseManager for one package. The first path
 * segment is the package name used in the PackageName filter. The cursor always returns the
 * Action, LastBroadcast and ExtraUriValue columns, ignoring the requested projection, selection
 * and sort order. The cursor is registered for change notifications on the query URI. getType
 * returns a fixed directory type, and every write method throws UnsupportedOperationException.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import jp.co.telvitia.SubetewoHiraku.database.AppBroadcastModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;

public class AppBroadcastProvider extends ContentProvider {
    public AppBroadcastProvider() {
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        List<String> paths = uri.getPathSegments();
        if (!paths.isEmpty()) {
            Context context = getContext();
            // getContext is null until the provider is attached, so a query in that state fails at
            // once.
            if (context == null) throw new IllegalStateException();
            MyDatabaseManager m = new MyDatabaseManager(context);
            Cursor cursor = m.selectCursor(new AppBroadcastModel(), new String[]{
                    "Action",
                    "LastBroadcast",
                    "ExtraUriValue"
            }, "PackageName = ?", new String[]{paths.get(0)}, null);
            // Observers registered on this URI are told of changes when the content resolver is
            // notified for it.
            cursor.setNotificationUri(context.getContentResolver(), uri);
            return cursor;
        }

        // A URI with no package segment throws.
        throw new IllegalStateException();
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return "vnd.android.cursor.dir/vnd.tulip.broadcast";
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not Allowed");
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not Allowed");
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not Allowed");
    }
}
