/*
 * Serves the movie chapter rows for one document as a database cursor, looked up by document code
 * and current file size. The other write operations throw.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.database.MovieChapterModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil;
import jp.co.telvitia.tool.database.DatabaseManager;

public class MovieChapterProvider extends ContentProvider {

    /**
     * Created in onCreate and reused by every query.
     */
    private DatabaseManager mDatabase;

    /**
     * Turns a missing context into IllegalStateException.
     */
    private Context requireContextCompat() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException();
        }
        return context;
    }

    @Override
    public boolean onCreate() {
        mDatabase = new MyDatabaseManager(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI gets the same item type.
        return "vnd.android.cursor.item/vnd.telvitia.moviechapter";
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segmentList = uri.getPathSegments();
        // The first path segment is the document code; a path with no segments throws
        // IndexOutOfBoundsException. The code and the file's length as a string, or 0 when the
        // file cannot be read, are passed as arguments to the SEARCH_FOR_PROVIDER query.
        String code = segmentList.get(0);
        File document = ContentUtil.getContentFile(requireContextCompat(), code);
        String size = "0";
        if (FileUtil.canReadFile(document)) {
            size = String.valueOf(document.length());
        }
        return mDatabase.selectCursor(new MovieChapterModel(), "SEARCH_FOR_PROVIDER", code, size);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int update(Uri uri, ContentValues values, String s, String[] strings) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
