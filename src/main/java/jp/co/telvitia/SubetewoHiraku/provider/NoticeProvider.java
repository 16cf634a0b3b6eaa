/*
 * Lets other apps add and remove notices through NoticeManager, tagging each with an owner string
 * built from the caller's package name. insert stores a notice and returns a URI ending in its id.
 * delete passes an id from the path along with the same owner string. update does nothing and
 * query throws.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import jp.co.telvitia.SubetewoHiraku.online.NoticeManager;

public class NoticeProvider extends ContentProvider {

    public NoticeProvider() {
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A context and a calling package are both needed to build the APP_ owner string, so
        // either one being null is an error.
        Context context = getContext();
        String callingPackage = this.getCallingPackage();
        if (context == null || callingPackage == null) {
            throw new IllegalStateException();
        }
        List<String> segmentList = uri.getPathSegments();
        // With no path segment the id stays 0. Otherwise the segment must parse as a long, or
        // NumberFormatException is thrown.
        long id = 0;
        if (!segmentList.isEmpty()) {
            id = Long.parseLong(segmentList.get(0));
        }
        return NoticeManager.deleteNotice(context, "APP_" + callingPackage, id);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // TITLE and MESSAGE are mandatory. If either is missing, IllegalStateException is thrown.
        if (values == null || !values.containsKey("TITLE") || !values.containsKey("MESSAGE")) {
            throw new IllegalStateException();
        }
        Context context = getContext();
        String callingPackage = this.getCallingPackage();
        if (context == null || callingPackage == null) {
            throw new IllegalStateException();
        }
        // TIMESTAMP is optional: getAsLong returns null when it is absent, and that value is
        // passed to saveNotice as it is. The owner string matches the one that delete uses.
        long id = NoticeManager.saveNotice(context, values.getAsLong("TIMESTAMP"), values.getAsString("TITLE"),
                values.getAsString("MESSAGE"), null, "APP_" + callingPackage);
        return Uri.parse("content://jp.co.telvitia.subetewohiraku.noticeprovider/" + id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates are ignored and report zero rows.
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException("Not Allowed");
    }
}
