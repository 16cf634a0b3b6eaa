/*
 * Opens PDF files for other apps in read-only mode, choosing the folder by the first path segment
 * of the URI. getCodeUri and getOshogyoUri build two of the URI shapes it understands. Any other
 * first segment is taken as a bare name and searched for in the card path. Whenever a file is
 * found by code or by a numeric name, the matching new flag is cleared before the descriptor is
 * returned. The other provider methods do nothing.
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
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.util.ContentUtil;

public class PdfProvider extends ContentProvider {
    public PdfProvider() {
    }

    /**
     * Must match the authority this provider is registered under in the manifest, or the built
     * URIs will not reach it.
     */
    private static final String AUTHORITY = "jp.co.telvitia.subetewohiraku.pdfprovider";

    public static Uri getCodeUri(String code) {
        return Uri.parse("content://" + AUTHORITY + "/code/" + code);
    }

    public static Uri getOshogyoUri(String oCode) {
        return Uri.parse("content://" + AUTHORITY + "/oshogyo/" + oCode + ".pdf");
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

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        final Context context = getContext();
        // Without a context it returns null rather than throwing; a mode other than r throws
        // SecurityException.
        if (context == null) return null;
        if (!"r".equals(mode)) {
            throw new SecurityException();
        }

        File pdf = null;
        final List<String> pathSegments = uri.getPathSegments();
        final String segment = pathSegments.get(0);

        // endsWith also accepts first segments that merely end in oshogyo. With no second segment,
        // get(1) throws.
        if (segment.endsWith("oshogyo")) {
            final File oshogyoPath = FileUtil.getDocumentsPath(context);
            // only the file name is taken, so the path cannot leave the documents folder
            //noinspection ConstantConditions
            pdf = new File(oshogyoPath, new File(pathSegments.get(1)).getName());

        } else if (segment.equals("code")) {
            final File sdPath = FileUtil.getSdCardPath(context);
            if (sdPath != null && 2 <= pathSegments.size()) {
                final String code = pathSegments.get(1);
                // np codes map to a numbered file: np007 gives the integer 7 and searches for
                // 7.pdf, so leading zeros are dropped.
                if (code.startsWith("np")) {
                    final String digitOnly = code.substring(2);
                    if (Utility.isNumber(digitOnly)) {
                        pdf = FileUtil.searchFileName(sdPath, Integer.valueOf(digitOnly) + ".pdf");
                    }
                }

                // Codes without the np form, and np codes with no matching file, fall back to
                // ContentUtil.
                if (pdf == null) {
                    pdf = ContentUtil.getContentFile(context, code);
                }

				// The flag is cleared with the code as given, for example np007.
				if(pdf != null) {
					Utility.clearIsNewFlag(context, code);
				}
            }

        } else {
            // Here the segment itself names the file: 12 searches for 12.pdf and, being numeric,
            // clears np12.
            final File assetsPath = FileUtil.getSdCardPath(context);
            if (assetsPath != null) {
                pdf = FileUtil.searchFileName(assetsPath, segment + ".pdf");
                if (pdf != null && Utility.isNumber(segment)) {
					Utility.clearIsNewFlag(context, "np" + segment);
				}
            }
        }

        // Every branch that finds nothing ends here, including a code URI with fewer than two
        // segments or no card path.
        if (pdf == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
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
