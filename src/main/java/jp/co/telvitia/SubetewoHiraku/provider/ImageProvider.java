/*
 * Exposes files from a fixed set of named directories to other apps through read-only file
 * descriptors. READABLE_DIR maps the first URI path segment to a DirInfo that sets the MIME type,
 * the caller signature check, internal or external storage, how the file name is matched, and
 * whether content is transformed on the way out. The static getUri helpers build URIs in the same
 * dir/…/name form that openFile later splits apart. openFile either opens the file directly or
 * returns the read end of a pipe that a background ObservableTask fills: with the first image of a
 * .secret PDF, or with a .pdat file minus its leading padding block.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel;
import jp.co.telvitia.SubetewoHiraku.util.PasswordCalculator;
import jp.co.telvitia.tool.common.ObservableTask;

import pdfdocument.PdfDocument;

import pdfimage.PdfImageObject;

public class ImageProvider extends ContentProvider {

    /**
     * Keys are the only directory names that openFile and getUri accept. The four-argument DirInfo
     * takes type, secure, internalStorage and padding in that order. So album is padded on
     * external storage, while xalbum is secure, internal and padded. thumbnail adds name patterns,
     * and publicDocuments maps to the internal public/Documents folder.
     */
    private final static Map<String, DirInfo> READABLE_DIR;

    static {
        READABLE_DIR = new HashMap<>();
        READABLE_DIR.put("thumbnail", new DirInfo("image/png", false, false, false, ".*", "\\w?\\.dat", null));
        READABLE_DIR.put("secure", new DirInfo("text/plain", true, true, false));
        READABLE_DIR.put("album", new DirInfo(null, false, false, true));
        READABLE_DIR.put("xalbum", new DirInfo(null, true, true, true));
        READABLE_DIR.put("demo", new DirInfo(null, false, false, false));
        READABLE_DIR.put("publicDocuments", new DirInfo("text/plain", false, true, false, null, null, "public/Documents"));
        READABLE_DIR.put("message", new DirInfo("video/mp4", false, true, false));
    }

    /**
     * Joins the base directory's name to the file's path relative to that base. For example, base
     * /x/album and file /x/album/a/b.png give …/album/a/b.png. Returns null if the base name is
     * not a readable key or the file path does not begin with the base path.
     */
    public static Uri getUri(File file, File baseDir) {
        String baseName = baseDir.getName();
        DirInfo info = READABLE_DIR.get(baseName);
        if (info == null) {
            Log.e("ImageProvider", "baseDir " + baseName + "is not readable");
            return null;
        }
        String filePath = file.getAbsolutePath();
        String basePath = baseDir.getAbsolutePath();
        if (!filePath.startsWith(basePath)) {
            Log.e("ImageProvider", "file " + filePath + " is not in baseDir");
            return null;
        }
        return Uri.parse("content://jp.co.telvitia.subetewohiraku.imageprovider/" +
                baseName + filePath.substring(basePath.length()));
    }

    /**
     * Only the file's own name is used, so any subfolders between the named directory and the file
     * are dropped. An unknown name gives null.
     */
    public static Uri getUri(File file, String name) {
        String fileName = file.getName();
        if (READABLE_DIR.containsKey(name)) {
            return Uri.parse("content://jp.co.telvitia.subetewohiraku.imageprovider/" +
                    name + "/" + fileName);
        }
        return null;
    }

    /**
     * Uses the immediate parent folder's name as the directory key, so the result is null unless
     * that folder is named like a READABLE_DIR key.
     */
    public static Uri getUri(File file) {
        return getUri(file, FileUtil.getParentFileOrThrow(file).getName());
    }

    public ImageProvider() {

    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A path with no segments yields an empty string. A directory with a fixed type returns
        // that type whatever the file. Otherwise the type is guessed from the URI's extension and
        // can be null when the extension is unknown.
        List<String> segmentList = uri.getPathSegments();
        if (segmentList.isEmpty()) {
            return "";
        }
        String dirName = segmentList.get(0);
        DirInfo info = READABLE_DIR.get(dirName);
        if (info != null && info.mDataType != null) {
            return info.mDataType;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }

    /**
     * Insert, update and delete are no-ops that report nothing changed, and query returns null;
     * the provider serves files only.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Log.d("ImageProvider", "openFile " + uri);
        if (getContext() == null) {
            Log.d("ImageProvider", "Context is null");
            throw new FileNotFoundException();
        }
        // Only plain read mode is accepted; any write or truncate mode is reported as a permission
        // error, not as a missing file.
        if (!"r".equals(mode)) {
            Log.d("ImageProvider", "mode not supported " + mode);
            throw new SecurityException();
        }
        List<String> segmentList = uri.getPathSegments();
        // At least a directory key and a file name are required.
        if (segmentList.size() < 2) {
            Log.d("ImageProvider", "segmentList.size too short " + segmentList);
            throw new FileNotFoundException();
        }
        // reject segments that could leave the readable directory
        for (String segment : segmentList) {
            if ("..".equals(segment) || segment.indexOf(File.separatorChar) >= 0) {
                Log.d("ImageProvider", "invalid segment " + segment);
                throw new FileNotFoundException();
            }
        }
        String dirName = segmentList.get(0);
        DirInfo info = READABLE_DIR.get(dirName);
        if (info == null) {
            Log.d("ImageProvider", "dir cannot read " + dirName);
            throw new FileNotFoundException();
        }
        // When a DirInfo has mDirName, it replaces the whole directory path and only the last
        // segment is used as the file name. Otherwise every segment but the last is rejoined into
        // a relative directory, so album/x/a.png gives album/x/.
        if (info.mDirName != null) {
            dirName = info.mDirName;
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < segmentList.size() - 1; i++) {
                builder.append(segmentList.get(i)).append(File.separatorChar);
            }
            dirName = builder.toString();
        }
        Log.d("ImageProvider", "read dir=" + info + " dirName=" + dirName + " segments=" + segmentList);

        // For secure directories the calling package must pass PasswordCalculator.checkSignature
        // before any file is located; otherwise SecurityException is thrown.
        if (info.mSecure) {
            String callingPackage = getCallingPackage();
            if (!PasswordCalculator.getInstance().checkSignature(getContext(), callingPackage)) {
                throw new SecurityException();
            }
        }
        File dir;
        // internalStorage selects the app's files directory; otherwise the path is resolved under
        // FileUtil.getSdCardPath.
        if (info.mInternalStorage) {
            dir = new File(getContext().getFilesDir(), dirName);
        } else {
            dir = new File(FileUtil.getSdCardPath(getContext()), dirName);
        }
        String fileName = segmentList.get(segmentList.size() - 1);
        File file;
        // With both patterns set, the requested name is wrapped between them and handed to
        // FileUtil.searchFileName. For example, thumbnail name 12 becomes .*12\w?\.dat. Otherwise
        // the name is used literally.
        if (info.mPatternPrefix != null && info.mPatternSuffix != null) {
            file = FileUtil.searchFileName(dir, info.mPatternPrefix + fileName + info.mPatternSuffix);
        } else {
            file = new File(dir, fileName);
        }
        if (!FileUtil.canReadFile(file)) {
            Log.d("ImageProvider", "target cannot read " + file);
            throw new FileNotFoundException();
        }
        // Secure .secret files are streamed through a pipe, so the caller reads the PDF's first
        // image, not the file bytes.
        if (info.mSecure && file.getName().endsWith(".secret")) {
            Log.d("ImageProvider", "read secret file=" + file);
            ParcelFileDescriptor[] pipe;
            try {
                pipe = ParcelFileDescriptor.createPipe();
            } catch (IOException e) {
                Log.d("ImageProvider", "IOException", e);
                throw new FileNotFoundException();
            }
            // Context and calling package are read here, while the incoming call is still being
            // handled, because the task runs later on another thread.
            Context context = getContext();
            String callingPackage = getCallingPackage();
            ObservableTask.execute(() -> {
                PdfDocument pdf;
                PdfImageObject image;
                String name = file.getName();
                try {
                    pdf = new PdfDocument(file.getPath());
                    // For an encrypted PDF, the license row is looked up by the file name without
                    // .secret, so book.secret gives book. If no row matches, no password is set.
                    // The password comes from checkAndGetPdfPassword, given the row's license key
                    // and date and the letter A followed by the device serial.
                    if (pdf.isEncrypted()) {
                        PdfFileModel target = new MyDatabaseManager(context).selectOne(new PdfFileModel(), "Name = ?", name.substring(0, name.length() - ".secret".length()));
                        if (target != null) {
                            String serialNumber = Utility.getSerialNumber(context);
                            String purchase = "A" + serialNumber;
                            String password = PasswordCalculator.getInstance().checkAndGetPdfPassword(context, callingPackage,
                                    target.mLicenseKey, target.mLicenseDate, purchase);
                            pdf.setPassword(password.toCharArray());
                        }
                    }
                    List<PdfImageObject> imageList = pdf.getImages();
                    image = imageList.get(0);
                } catch (Exception e) {
                    Log.e("ImageProvider", "while reading secret " + file, e);
                    try {
                        pipe[1].close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    return;
                }

                // Closing the AutoCloseOutputStream closes the pipe's write end, whether the copy
                // finished or failed.
                try (OutputStream output = new BufferedOutputStream(new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]));
                     InputStream input = new BufferedInputStream(pdf.openImageStream(image))) {
                    FileUtil.transfer(input, output);
                } catch (Exception e) {
                    Log.e("ImageProvider", "while writing secret " + file, e);
                }
            });
            Log.d("ImageProvider", "start provide secret file=" + file);
            return pipe[0];
        }
        // A padded file starts with one byte giving the number of filler bytes that follow. For
        // example, a first byte of 3 skips the next three bytes and streams the rest.
        if (info.mPadding && file.getName().endsWith(".pdat")) {
            Log.d("ImageProvider", "read padded file=" + file);
            ParcelFileDescriptor[] pipe;
            try {
                pipe = ParcelFileDescriptor.createPipe();
            } catch (IOException e) {
                Log.d("ImageProvider", "IOException", e);
                throw new FileNotFoundException();
            }
            ObservableTask.execute(() -> {
                try (OutputStream output = new BufferedOutputStream(new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]));
                     InputStream input = new BufferedInputStream(new FileInputStream(file))) {
                    int padding = input.read();
                    byte[] dustBytes = new byte[padding];
                    int dustCount = input.read(dustBytes);
                    // A short read of the filler aborts with IOException. The error is logged and
                    // the stream closes, so the reader gets empty content.
                    if (dustCount < padding) {
                        throw new IOException();
                    }
                    FileUtil.transfer(input, output);
                } catch (Exception e) {
                    Log.e("ImageProvider", "while reading/writing padded " + file, e);
                }
            });
            Log.d("ImageProvider", "start provide padded file=" + file);
            return pipe[0];
        }
        Log.d("ImageProvider", "open " + file);
        // Files in no special format are opened directly, read-only.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    /**
     * Per-directory policy read by getType and openFile: a fixed MIME type or null, a signature
     * check, padding handling, internal or external storage, optional name patterns and an
     * optional replacement directory path.
     */
    public static class DirInfo {
        final String mDataType;
        final boolean mSecure;
        final boolean mPadding;
        final boolean mInternalStorage;
        final String mPatternPrefix;
        final String mPatternSuffix;
        final String mDirName;

        public DirInfo(final String dataType, final boolean secure, final boolean internalStorage, final boolean padding) {
            this(dataType, secure, internalStorage, padding, null, null, null);
        }

        public DirInfo(final String dataType, final boolean secure, final boolean internalStorage, final boolean padding, String patternPrefix, String patternSuffix, String dirName) {
            mDataType = dataType;
            mSecure = secure;
            mPadding = padding;
            mInternalStorage = internalStorage;
            mPatternPrefix = patternPrefix;
            mPatternSuffix = patternSuffix;
            mDirName = dirName;
        }

        @Override
        public String toString() {
            return "DirInfo{" +
                    "mDataType=" + mDataType +
                    ", mSecure=" + mSecure +
                    ", mPadding=" + mPadding +
                    ", mPatternPrefix=" + mPatternPrefix +
                    ", mPatternSuffix=" + mPatternSuffix +
                    '}';
        }
    }

}
