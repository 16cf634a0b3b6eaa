/*
 * Walks the app's internal files directory and the directory from FileUtil.getSdCardPath, and
 * prints one report line per regular file with its path, size and modification time. A server hash
 * list is mapped onto the top-level files of the SD-card directory, which are checked by size and
 * then MD5. The result of each check is stored in the shared HashEntry objects, and entries marked
 * in error add the hash error code at the end.
 */
package jp.co.telvitia.hiraku.check.checker;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect;
import jp.co.telvitia.SubetewoHiraku.online.RawApi;
import jp.co.telvitia.SubetewoHiraku.util.HashUtil;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.update.common.HashConverter;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;

import org.json.JSONObject;

public class FileChecker extends Checker {
    public FileChecker(Context context) {
        super(context, R.string.checker_file_name, R.string.checker_file_description, true);
    }

    public FileChecker(Context context, int name, int description, boolean defaultEnabled) {
        super(context, name, description, defaultEnabled);
    }

    /**
     * Uses the NIO walk on API 26 (O) and later, where java.nio.file is available, and the
     * java.io.File walk otherwise; both apply the same skip rules.
     */
    private void recordSubDir(List<Integer> errCodes, PrintWriter report, File dir, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            recordSubDir2(errCodes, report, dir.toPath(), path);
        } else {
            recordSubDir1(errCodes, report, dir, path);
        }
    }

    /**
     * Recursive walk with java.io.File, whose isDirectory follows symbolic links, unlike the NIO
     * variant. Files found here are recorded with no HashEntry, so only top-level files of the
     * SD-card directory are hash-checked.
     */
    private void recordSubDir1(List<Integer> errCodes, PrintWriter report, File dir, String path) {
        if (dir.isDirectory()) {
            final String dirName = dir.getName();
            // Skips message and check_report directly under a directory reached as /files, and any
            // directory named .hash at any depth. The walk starts with an empty path, so children
            // of a top-level directory named files get the parent string /files.
            if (!(("/files".equals(path) && ("message".equals(dirName) || "check_report".equals(dirName))) || ".hash".equals(dirName))) {
                if (!dir.canRead() && !errCodes.contains(R.string.checker_file_cannot_read_file)) {
                    errCodes.add(R.string.checker_file_cannot_read_file);
                }
                File[] files = FileUtil.listFilesOrThrow(dir);
                for (File f : files) {
                    recordSubDir(errCodes, report, f, path + "/" + dir.getName());
                }
            }
        } else {
            recordFile1(errCodes, report, dir, path, null);
        }
    }

    /**
     * Reads attributes without following links, so a symbolic link is recorded as a file and never
     * descended into. An IOException from the attribute read or the listing adds the read error,
     * and that entry gets no report line.
     */
    private void recordSubDir2(List<Integer> errCodes, PrintWriter report, Path dir, String path) {
        try {
            BasicFileAttributes attr = Files.readAttributes(dir, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            if (attr.isDirectory()) {
                final String dirName = dir.getFileName().toString();
                if (!(("/files".equals(path) && ("message".equals(dirName) || "check_report".equals(dirName))) || ".hash".equals(dirName))) {
                    if (!Files.isReadable(dir) && !errCodes.contains(R.string.checker_file_cannot_read_file)) {
                        errCodes.add(R.string.checker_file_cannot_read_file);
                    }
                    try (Stream<Path> stream = Files.list(dir)) {
                        stream.forEach(f -> {
                            recordSubDir2(errCodes, report, f, path + "/" + dir.getFileName().toString());
                        });
                    } catch (IOException e) {
                        addIfNotExist(errCodes, R.string.checker_file_cannot_read_file);
                    }
                }
            } else {
                recordFile2(errCodes, report, dir, attr, path, null);
            }
        } catch (IOException e) {
            addIfNotExist(errCodes, R.string.checker_file_cannot_read_file);
        }
    }

    /**
     * Holds one server record per content code. mError is the only mutable field: recordFile1 or
     * recordFile2 writes it, and check reads it at the end.
     */
    public static class HashEntry {
        boolean mError = false;
        final String mCode;
        final String mHash;
        final long mSize;

        public HashEntry(String code, String hash, long size) {
            mCode = code;
            mHash = hash;
            mSize = size;
        }
    }

    public boolean forceCalcHash() {
        return false;
    }

    /**
     * Unlike the walk helpers, this lets an IOException from reading attributes escape to the
     * caller, which check declares.
     */
    public void recordFile(List<Integer> errCodes, PrintWriter report, File file, String parent, HashEntry hashEntry) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BasicFileAttributes attr = Files.readAttributes(file.toPath(), BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            recordFile2(errCodes, report, file.toPath(), attr, parent, hashEntry);
        } else {
            recordFile1(errCodes, report, file, parent, hashEntry);
        }
    }

    /**
     * Report line: an optional "Read Error: " prefix, then parent/name, size and modification time
     * in milliseconds, then an optional error suffix. For example, parent "" with a 1024-byte file
     * a.bin modified at 42 ms gives "/a.bin 1024 42".
     */
    public void recordFile1(List<Integer> errCodes, PrintWriter report, File file, String parent, HashEntry hashEntry) {
        boolean forceCalcHash = forceCalcHash();
        StringBuilder info = new StringBuilder();
        if (!file.canRead()) {
            addIfNotExist(errCodes, R.string.checker_file_cannot_read_file);
            info.append("Read Error: ");
        }
        info.append(parent).append('/').append(file.getName()).append(' ').append(file.length()).append(' ').append(file.lastModified());
        if (hashEntry != null) {
            // Sizes are compared first, so the MD5 is computed only when the sizes agree. A
            // mismatch on either marks the entry in error, and a full match clears the mark.
            if (file.length() != hashEntry.mSize) {
                info.append(" :").append("Error: ").append("Size not match");
                hashEntry.mError = true;
            } else if (!hashEntry.mHash.equals(HashUtil.md5FromFile(file, forceCalcHash))) {
                info.append(" :").append("Error: ").append("Hash not match");
                hashEntry.mError = true;
            } else {
                hashEntry.mError = false;
            }
        }
        report.println(info);
    }

    public void recordFile2(List<Integer> errCodes, PrintWriter report, Path file, BasicFileAttributes attr, String parent, HashEntry hashEntry) {
        boolean forceCalcHash = forceCalcHash();
        StringBuilder info = new StringBuilder();
        if (!Files.isReadable(file)) {
            addIfNotExist(errCodes, R.string.checker_file_cannot_read_file);
            info.append("Read Error: ");
        }
        info.append(parent).append('/').append(file.getFileName().toString()).append(' ').append(attr.size()).append(' ').append(attr.lastModifiedTime().toMillis());
        if (hashEntry != null) {
            if (attr.size() != hashEntry.mSize) {
                info.append(" :").append("Error: ").append("Size not match");
                hashEntry.mError = true;
            } else if (!hashEntry.mHash.equals(HashUtil.md5FromFile(file.toFile(), forceCalcHash))) {
                info.append(" :").append("Error: ").append("Hash not match");
                hashEntry.mError = true;
            } else {
                hashEntry.mError = false;
            }
        }
        report.println(info);
    }

    public void addIfNotExist(List<Integer> errCodes, int errCode) {
        if (!errCodes.contains(errCode)) {
            errCodes.add(errCode);
        }
    }

    /**
     * Sends a GET to /hashValue.php and expects a JSON object keyed by content code, where each
     * value holds hash and size. Any exception, including a malformed response, is sent to
     * ErrorReportWorker and returns an empty map, which check treats as no network.
     */
    private Map<String, HashEntry> requestHashValue() {
        try {
            RawApi conn = new RawApi(mContext, "/hashValue.php", AHttpConnect.Method.GET, null);
            String response = conn.connectAndGetResponse();
            JSONObject root = new JSONObject(response);
            Map<String, HashEntry> entries = new HashMap<>();
            for (Iterator<String> it = root.keys(); it.hasNext(); ) {
                String key = it.next();
                JSONObject val = root.getJSONObject(key);
                entries.put(key, new HashEntry(key, val.getString("hash"), val.getInt("size")));
            }
            return entries;
        } catch (Exception e) {
            ErrorReportWorker.sendSingle(mContext, "CheckReport", null, e);
            return new HashMap<>();
        }
    }

    @Override
    public List<Integer> check(PrintWriter report, final ProgressListener progress) throws IOException, InterruptedException {
        progress.onProgress(0, 1);
        List<Integer> errCodes = new LinkedList<>();
        File muteFileDir = FileUtil.getSdCardPath(mContext);
        // If the SD-card directory can't be read, nothing else runs and only this code is
        // returned.
        if (!FileUtil.canReadDir(muteFileDir)) {
            errCodes.add(R.string.checker_file_read_files_dir_failed);
            return errCodes;
        }

        Map<String, HashEntry> entries = requestHashValue();
        // An empty map, whether from a failure or an empty server object, still lets the walk run,
        // only with no hash comparisons.
        if (entries.isEmpty()) {
            errCodes.add(R.string.checker_file_no_network);
        }

        File[] files = FileUtil.listFilesOrThrow(muteFileDir);
        // Server entries are keyed by content code; each code's file is found as HashConverter does.
        Map<File, HashEntry> fileEntries = new HashMap<>();
        for (HashEntry entry : entries.values()) {
            File target = new HashConverter().getSdCardFile(entry.mCode, muteFileDir);
            if (target != null) {
                fileEntries.put(target, entry);
            }
        }
        // The total counts only top-level entries of the SD-card directory. Each entry, whether a
        // file or a whole subtree, advances progress by one, and the internal directory walk below
        // is not counted.
        progress.onProgress(0, files.length);
        File internalDir = mContext.getFilesDir();
        recordSubDir(errCodes, report, internalDir, "");
        Arrays.sort(files, (o1, o2) -> o1.getName().compareTo(o2.getName()));
        for (int i = 0; i < files.length; i++) {
            final File file = files[i];
            if (file.isDirectory()) {
                recordSubDir(errCodes, report, file, "");
            } else {
                // The lookup uses File equality, so it hits only when HashConverter produced the
                // same pathname as this listing.
                recordFile(errCodes, report, file, "", fileEntries.get(file));
            }
            progress.onProgress(i + 1, files.length);
        }
        // mError starts false and is set only when a file was compared, so an entry whose file was
        // never reached stays false and is not listed.
        for (HashEntry entry : entries.values()) {
            if (entry.mError) {
                addIfNotExist(errCodes, R.string.checker_file_hash_error);
                report.println("Hash not checked: " + entry.mCode);
            }
        }
        return errCodes;
    }
}
