/*
 * Exposes the device serial number as a one-row cursor with the single column "TABLET_NO",
 * ignoring the query's URI, projection, selection and sort order. Insert, update, delete and
 * getType change nothing and return 0 or null.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.net.Uri;

import jp.co.telvitia.SubetewoHiraku.Utility;

/**
 * タブレット情報を返す
 */
public class TabletInfoProvider extends ContentProvider {
    public TabletInfoProvider() {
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

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        // The cursor stores no data: each getString call asks Utility for the serial number anew,
        // so the value is read at access time rather than at query time.
        return new AbstractCursor() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public String[] getColumnNames() {
                return new String[] {"TABLET_NO"};
            }

            @Override
            public String getString(int i) {
                final Context context = TabletInfoProvider.this.getContext();
                // Only column 0 exists; any other index, or a provider without a context, gives
                // null, and the numeric getters return 0 regardless.
                if(context != null && i == 0) {
                    return Utility.getSerialNumber(context);
                }
                return null;
            }

            @Override
            public short getShort(int i) {
                return 0;
            }

            @Override
            public int getInt(int i) {
                return 0;
            }

            @Override
            public long getLong(int i) {
                return 0;
            }

            @Override
            public float getFloat(int i) {
                return 0;
            }

            @Override
            public double getDouble(int i) {
                return 0;
            }

            @Override
            public boolean isNull(int i) {
                return false;
            }
        };
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }
}
