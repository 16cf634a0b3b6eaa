/*
 * Answers a content query with one row holding a PDF password. query reads the second path segment
 * as a PDF record name and looks that record up in the database. It then hands the record's
 * license key and license date, the calling package and the device serial number prefixed with "A"
 * to PasswordCalculator, which yields the password. When the path does not match or no record is
 * found, the single row still exists but its value is null.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel;
import jp.co.telvitia.SubetewoHiraku.util.PasswordCalculator;

/**
 * パスワードを返す
 */
public class PdfPasswordProvider extends ContentProvider {

    /**
     * Builds the URI that query understands: the first path segment is "oshogyo" and the given
     * value becomes the second segment, which query matches against the PDF record's Name column.
     */
    public static Uri getOshogyoUri(String password) {
        return Uri.parse("content://jp.co.telvitia.subetewohiraku.pdfpasswordprovider/oshogyo/"+password);
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings2, String s2) {
        // The database lookup and the serial number both need a context, so a query without one
        // fails at once with IllegalStateException.
        final Context context = getContext();
        if (context == null) {
            throw new IllegalStateException();
        }

        String pw = null;
        final List<String> pathSegments = uri.getPathSegments();
        // Both segments are required; a URI with only "oshogyo" falls through and yields a null
        // password, and any first segment that ends in "oshogyo" is accepted.
        if(pathSegments.size() >= 2
                && pathSegments.get(0).endsWith("oshogyo")) {
            List<PdfFileModel> pdfs = new MyDatabaseManager(context).select(new PdfFileModel(),
                    "Name = ?",
                    pathSegments.get(1));
            // If several records share the name, only the first one returned is used.
            if(!pdfs.isEmpty()) {
                String serialNumber = "A" + Utility.getSerialNumber(context);
                pw = PasswordCalculator.getInstance()
                        .checkAndGetPdfPassword(context, getCallingPackage(),
                                pdfs.get(0).mLicenseKey,
                                pdfs.get(0).mLicenseDate,
                                serialNumber);
            }
        }

        final String finalPw = pw;
        // One row with the single column "PASSWORD"; getString returns the computed value for
        // whatever column index is asked, and the numeric getters all return 0.
        return new AbstractCursor() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public String[] getColumnNames() {
                return new String[]{"PASSWORD"};
            }

            @Override
            public String getString(int i) {
                return finalPw;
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
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
