/*
 * Serves video files to other apps only through openFile, in read mode; query, insert, update,
 * delete and getType do nothing. The first path segment is a video code, looked up with the
 * SEARCH_CODE_ACQUIRED query together with the current timestamp from TimeManager. The row's file
 * name is then resolved inside the card path. The new flag for that code is cleared before the
 * descriptor is returned.
 */
package jp.co.telvitia.SubetewoHiraku;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import jp.co.telvitia.SubetewoHiraku.database.ContentModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.tool.database.DatabaseManager;

public class MovieProvider extends ContentProvider {
	/**
	 * Throws IllegalStateException when the provider has no context yet, instead of returning
	 * null.
	 */
	private Context requireContextCompat() {
		final Context context = getContext();
		if (context == null) {
			throw new IllegalStateException();
		}

		return context;
	}

    public MovieProvider() {
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @SuppressLint("WorldReadableFiles")
    @Override
    public boolean onCreate() {
        return true;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    	final Context context = requireContextCompat();
        // Any mode other than exactly r, such as rw or w, is refused with a SecurityException.
        if (!"r".equals(mode)) {
            throw new SecurityException();
        }

        // For a URI whose path is /ABC the code is ABC; an empty path makes get(0) throw.
        final String videoCode = uri.getPathSegments().get(0);
        final File dirPath = FileUtil.getSdCardPath(context);
        ContentModel contentModel;
        {
            // A new MyDatabaseManager is built for every open.
            final DatabaseManager db = new MyDatabaseManager(context);
            contentModel = db.selectOne((new ContentModel()), "SEARCH_CODE_ACQUIRED",
											TimeManager.getTimestampString(context), videoCode);
        }

        // No row, a row without a file name, or an unreadable file each end in
        // FileNotFoundException.
        if (null == contentModel || null == contentModel.mFileName) {
            throw new FileNotFoundException();
        }
        final File mp4 = new File(dirPath, contentModel.mFileName);
        if (!(mp4.canRead())) {
            throw new FileNotFoundException();
        }

		Utility.clearIsNewFlag(context, videoCode);

        return ParcelFileDescriptor.open(mp4, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
    }

}
