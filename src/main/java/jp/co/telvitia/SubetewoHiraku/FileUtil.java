package jp.co.telvitia.SubetewoHiraku;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Static file helpers: the app's storage locations, null-safe checks and listing, and deleting,
 * moving, copying and reading files.
 */
public final class FileUtil {
    private FileUtil() {}

    private static final int BUFFER_SIZE = 8192;

    /**
     * SDカードのパス取得<br>
     * The app's files dir on the removable SD card, e.g.
     * /storage/XXXX-XXXX/Android/data/jp.co.telvitia.SubetewoHiraku/files, which is the layout a
     * USB stick mirrors. Returns null while a storage volume is not available (getExternalFilesDirs
     * gives null for it), so callers can wait for the card. With no removable volume at all, the
     * primary external files dir is used.
     */
    @Nullable
    public static File getSdCardPath(Context context) {
        boolean unavailable = false;
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir == null) {
                unavailable = true;
            } else if (isRemovable(dir)) {
                return dir;
            }
        }
        return unavailable ? null : context.getExternalFilesDir(null);
    }

    private static boolean isRemovable(File dir) {
        try {
            return Environment.isExternalStorageRemovable(dir);
        } catch (IllegalArgumentException e) {
            // not on a known storage volume
            return false;
        }
    }

    public static File getSdCardPathOrThrow(Context context) throws FileNotFoundException {
        File dir = getSdCardPath(context);
        if (dir == null) {
            throw new FileNotFoundException("SD card path is not available");
        }
        return dir;
    }

    /**
     * contents.xml on the SD card, or null without an SD card path. The file may not exist.
     */
    @Nullable
    public static File getContentsXmlObject(Context context) {
        File dir = getSdCardPath(context);
        return dir == null ? null : new File(dir, "contents.xml");
    }

    /**
     * Documents folder (PDFs, their .index/.dat files and settings.json). It is the internal
     * "public/Documents" folder that ImageProvider serves as "publicDocuments". It may not exist
     * yet.
     */
    public static File getDocumentsPath(Context context) {
        return new File(context.getFilesDir(), "public" + File.separator + Environment.DIRECTORY_DOCUMENTS);
    }

    /**
     * Documents folder of older versions: the shared Documents directory.
     */
    @SuppressWarnings("deprecation")
    public static File getOldDocumentsPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
    }

    /**
     * Parent of the message folder. Messages used to live in the shared DCIM directory; now they
     * are kept in the app's internal files dir.
     */
    public static File getDCIMDir(Context context) {
        return context.getFilesDir();
    }

    @SuppressWarnings("deprecation")
    public static File getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    public static boolean exists(@Nullable File file) {
        return file != null && file.exists();
    }

    public static boolean canReadFile(@Nullable File file) {
        return file != null && file.isFile() && file.canRead();
    }

    public static boolean canReadDir(@Nullable File dir) {
        return dir != null && dir.isDirectory() && dir.canRead();
    }

    /**
     * True when file is ancestor itself or lies below it. Paths are compared as absolute paths.
     */
    public static boolean isAncestor(File ancestor, File file) {
        if (ancestor == null || file == null) {
            return false;
        }
        File target = ancestor.getAbsoluteFile();
        for (File f = file.getAbsoluteFile(); f != null; f = f.getParentFile()) {
            if (f.equals(target)) {
                return true;
            }
        }
        return false;
    }

    public static File getParentFileOrThrow(File file) {
        File parent = file.getParentFile();
        if (parent == null) {
            throw new IllegalArgumentException("no parent: " + file);
        }
        return parent;
    }

    /**
     * Like File.listFiles, but an empty array instead of null.
     */
    public static File[] listFilesOrEmpty(@Nullable File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        return files == null ? new File[0] : files;
    }

    public static File[] listFilesOrEmpty(@Nullable File dir, FileFilter filter) {
        File[] files = dir == null ? null : dir.listFiles(filter);
        return files == null ? new File[0] : files;
    }

    public static File[] listFilesOrEmpty(@Nullable File dir, FilenameFilter filter) {
        File[] files = dir == null ? null : dir.listFiles(filter);
        return files == null ? new File[0] : files;
    }

    /**
     * Like File.listFiles, but throws UncheckedIOException where that returns null (not a
     * directory, or an I/O error).
     */
    public static File[] listFilesOrThrow(@Nullable File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            throw new UncheckedIOException(new IOException("cannot list " + dir));
        }
        return files;
    }

    /**
     * The first file directly in dir, in name order, whose whole name matches the regular
     * expression, or null. Subdirectories are not searched.
     */
    @Nullable
    public static File searchFileName(@Nullable File dir, String regex) {
        Pattern pattern = Pattern.compile(regex);
        File[] files = listFilesOrEmpty(dir, (d, name) -> pattern.matcher(name).matches());
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    /**
     * Creates dir and its parents if needed. Returns whether it is a directory afterwards.
     */
    public static boolean mkDir(@Nullable File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs() || dir.isDirectory());
    }

    public static void mkDirOrThrow(@Nullable File dir) throws IOException {
        if (!mkDir(dir)) {
            throw new IOException("cannot make directory " + dir);
        }
    }

    /**
     * Deletes file, and a directory with everything in it. Returns true when nothing is left at
     * the path, also when nothing was there.
     */
    public static boolean delete(@Nullable File file) {
        return delete(file, true);
    }

    /**
     * With recursive false, a non-empty directory is not deleted. A symbolic link is deleted
     * itself; the directory it points to is not entered.
     */
    public static boolean delete(@Nullable File file, boolean recursive) {
        if (file == null) {
            return true;
        }
        if (recursive && file.isDirectory() && !isSymbolicLink(file)) {
            for (File child : listFilesOrEmpty(file)) {
                delete(child, true);
            }
        }
        return file.delete() || !file.exists();
    }

    private static boolean isSymbolicLink(File file) {
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent == null) {
                return false;
            }
            File resolved = new File(parent.getCanonicalFile(), file.getName());
            return !resolved.getCanonicalFile().equals(resolved.getAbsoluteFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * delete that throws UncheckedIOException when something is left at the path.
     */
    public static void deleteOrThrow(@Nullable File file) {
        if (!delete(file)) {
            throw new UncheckedIOException(new IOException("cannot delete " + file));
        }
    }

    /**
     * Moves the file, replacing an existing target file and creating the target's folder. Falls
     * back to copy and delete when renaming fails, e.g. across storages.
     */
    public static void move(File from, File to) throws IOException {
        if (!from.exists()) {
            throw new FileNotFoundException(from.getAbsolutePath());
        }
        mkDirOrThrow(to.getAbsoluteFile().getParentFile());
        if (from.renameTo(to)) {
            return;
        }
        if (from.isDirectory()) {
            throw new IOException("cannot move " + from + " to " + to);
        }
        copyTransfer(from, to);
        if (!from.delete()) {
            throw new IOException("cannot delete " + from + " after copying it to " + to);
        }
    }

    /**
     * Moves fromDir/name to toDir/name; does nothing when fromDir/name does not exist.
     */
    public static void moveIfExists(String name, File fromDir, File toDir) throws IOException {
        File from = new File(fromDir, name);
        if (from.exists()) {
            move(from, new File(toDir, name));
        }
    }

    /**
     * Copies everything left in input to output. Neither stream is closed.
     */
    public static void transfer(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int length;
        while ((length = input.read(buffer)) != -1) {
            output.write(buffer, 0, length);
        }
        output.flush();
    }

    /**
     * Everything left in input as UTF-8 text. input is closed.
     */
    public static String readText(InputStream input) throws IOException {
        try (InputStream in = input) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            transfer(in, output);
            return output.toString("UTF-8");
        }
    }

    /**
     * Copies the file src to dst, replacing dst. A partly written dst is deleted on failure.
     */
    public static void copyTransfer(File src, File dst) throws IOException {
        try (InputStream input = new BufferedInputStream(new FileInputStream(src));
             OutputStream output = new BufferedOutputStream(new FileOutputStream(dst))) {
            transfer(input, output);
        } catch (IOException e) {
            //noinspection ResultOfMethodCallIgnored
            dst.delete();
            throw e;
        }
    }

    /**
     * The whole file as UTF-8 text, unchanged (no trimming). A read error after opening is also
     * reported as FileNotFoundException, with the error as its cause.
     */
    public static String getContent(File file) throws FileNotFoundException {
        try {
            return readText(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            FileNotFoundException notRead = new FileNotFoundException("cannot read " + file);
            notRead.initCause(e);
            throw notRead;
        }
    }

    /**
     * Writes content as UTF-8, replacing the file.
     */
    public static void putContent(File file, String content) throws IOException {
        try (OutputStream output = new FileOutputStream(file)) {
            output.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Reads the JSON file with Gson. Returns null when the file is missing, unreadable or not
     * valid JSON of that type (and for an empty file).
     */
    @Nullable
    public static <T> T fromJson(File file, Type type) {
        try (Reader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            return new Gson().fromJson(reader, type);
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Extracts every entry of the zip file into destDir, which is created if needed. With
     * overwrite false, entries whose target already exists are skipped. Entries that would land
     * outside destDir are refused by zip4j with a ZipException (an IOException).
     */
    public static void extractZip(File zipFile, File destDir, boolean overwrite) throws IOException {
        mkDirOrThrow(destDir);
        String destPath = destDir.getAbsolutePath();
        try (ZipFile zip = new ZipFile(zipFile)) {
            if (overwrite) {
                zip.extractAll(destPath);
                return;
            }
            for (FileHeader header : zip.getFileHeaders()) {
                if (!new File(destDir, header.getFileName()).exists()) {
                    zip.extractFile(header, destPath);
                }
            }
        }
    }
}
