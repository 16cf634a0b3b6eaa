/*
 * Serves character entries from the R.xml.characters resource as cursor rows, and opens files from
 * the app's assets through content URIs. query walks the XML with a pull parser and adds one row
 * for each character element that has a path attribute. The url column is a content URI with that
 * path after /assets/, which is the form openAssetFile accepts; every other column is read from
 * the attribute of the same name. openAssetFile strips the /assets/ prefix and opens the rest
 * through the asset manager. Write methods throw, and getType returns null.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import jp.co.telvitia.hiraku.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@SuppressWarnings("unused")
public class AssetsProvider extends ContentProvider {
    /**
     * The resource read by every query. Being static, it is shared by all instances.
     */
    private static int mAssetsId = R.xml.characters;

    /**
     * Turns a missing context, as before the provider is attached, into an IllegalStateException.
     */
    private Context requireContextCompat() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException();
        return context;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Context context = requireContextCompat();
        // The parser is closed on every way out of query: in the finally block, or just before the
        // throw below.
        XmlResourceParser parser = context.getResources().getXml(mAssetsId);

        // A null projection throws.
        if (projection != null) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // 取得
            try {
                // Each turn checks the current event and then advances, so the first event is
                // examined before next is called.
                while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        switch (parser.getName()) {
                            case "character":
                                String path = parser.getAttributeValue(null, "path");
                                // character elements without a path attribute are skipped
                                // entirely.
                                if (path != null) {
                                    Object[] values = new Object[projection.length];
                                    for (int i = 0; i < projection.length; i++) {
                                        switch (projection[i]) {
                                            case "url":
                                                // The path is appended after /assets/, so a/b.png
                                                // ends in /assets/a/b.png.
                                                values[i] = "content://jp.co.telvitia.subetewohiraku.assetsprovider/assets/" + path;
                                                break;
                                            default:
                                                // A missing attribute gives a null cell.
                                                values[i] = parser.getAttributeValue(null, projection[i]);
                                        }
                                    }
                                    cursor.addRow(values);
                                }
                                break;
                        }
                    }
                    parser.next();
                }
                return cursor;
            } catch (IOException | XmlPullParserException e) {
                e.printStackTrace();
                // A malformed resource yields a null cursor rather than a partial one.
                return null;
            } finally {
                parser.close();
            }
        }
        parser.close();
        throw new IllegalStateException();
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Nullable
    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        String uriPath = uri.getPath();
        if (uriPath != null) {
            List<String> paths = uri.getPathSegments();
            // The URI must have assets as its first segment and at least one more segment. Any
            // other URI is handled by the ContentProvider default.
            if (paths.size() >= 2 && paths.get(0).equals("assets")) {
                // substring(8) removes the eight characters of /assets/, so /assets/img/x.png
                // opens img/x.png. AssetManager.openFd works only for assets stored uncompressed
                // in the package.
                try {
                    // "/assets/" を除いたパス
                    return requireContextCompat().getAssets().openFd(uriPath.substring(8));
                } catch (IOException e) {
                    e.printStackTrace();
                    // IO failures are rethrown as FileNotFoundException, the checked exception
                    // this method declares.
                    throw new FileNotFoundException(e.getMessage());
                }
            } else {
                return super.openAssetFile(uri, mode);
            }
        }
        // A URI without a path throws.
        throw new IllegalStateException();
    }
}
