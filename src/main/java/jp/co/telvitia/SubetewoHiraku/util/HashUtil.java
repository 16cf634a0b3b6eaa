/*
 * Computes MD5 hex digests for byte arrays, streams, single files and directories, and caches
 * per-file results in two places: a static map and a side file in a .hash folder next to each
 * file, holding "hash,lastModified". The md5FromFile variants consult both caches, fall back to
 * hashing the file's stream, then write both back; saveCalculatedMd5 and clearCalculatedMd5 let
 * callers set or drop an entry. md5FromDir either verifies files against a stored dirHash.json or
 * hashes the directory's direct files in name order.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;

public class HashUtil {
	/**
	 * Keyed by the side cache file, not by the hashed file; entries stay until removed or until
	 * clearCache runs.
	 */
	private static final Map<File, CacheEntry> sMd5Cache = new HashMap<>();
	/**
	 * Drops only the in-memory entries; side files stay on disk and are parsed again when next
	 * needed.
	 */
	public static void clearCache() {
		sMd5Cache.clear();
	}

	public static void clearCalculatedMd5(File file) {
		File cacheFile = getCalculatedFile(file);
		if (cacheFile == null)
			return;

		sMd5Cache.remove(cacheFile);
		FileUtil.delete(cacheFile, true);
	}

	public static String convertByteToString(byte[] hash) {
		StringBuilder sb = new StringBuilder();
		// Adding 0x100 forces three hex digits, so substring(1) keeps exactly two with a leading
		// zero: byte 0x0a gives 10+256=266, "10a", then "0a"; a negative byte such as -1 is first
		// masked to 255, giving "1ff", then "ff".
		for (byte b : hash)
			sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
		return sb.toString();
	}

	@Nullable
	public static File getCalculatedFile(File file) {
		File parent = file.getParentFile();
		if (parent == null)
			return null;

		// For /a/b.pdf this gives /a/.hash/b.pdf.md5; a file without a parent has no cache
		// location, so null is returned.
		return new File(parent, ".hash/" + file.getName() + ".md5");
	}

	@Nullable
	public static String md5FromBytes(byte[] data) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(data);
			return convertByteToString(md.digest());
		} catch (Exception ignored) { }
		return null;
	}

	@Nullable
	public static byte[] md5FromBytesToBytes(byte[] data) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(data);
			return md.digest();
		} catch (Exception ignored) { }
		return null;
	}

	public static class DirHash {
		public String hash;
		public Map<String, String> files;
	}
	@Nullable
	public static String md5FromDir(Context context, File dir) {
		try {
			File hashFile = new File(dir, "dirHash.json");
			// With a dirHash.json present, the stored hash is returned only if every listed file
			// is readable and, unless unchanged since the last successful check, matches its
			// stored MD5; a failed check is reported and yields an empty string, while an
			// exception yields null.
			if (hashFile.exists()) {
				File lastCheckedFile = new File(dir, "dirHashLastChecked");

				long lastChecked = 0;
				if (lastCheckedFile.exists()) {
					try {
						// An unparsable timestamp leaves lastChecked at 0, so every listed file is
						// hashed again.
						lastChecked = Long.parseLong(FileUtil.getContent(lastCheckedFile));

						// 日付が整合しないときは検証
						if (lastChecked < hashFile.lastModified() || lastChecked > System.currentTimeMillis())
							lastChecked = 0;
					} catch (NumberFormatException ignored) { }
				}

				DirHash data;
				try (BufferedReader reader = new BufferedReader(new FileReader(hashFile))) {
					data = new Gson().fromJson(reader, DirHash.class);
				}

				for (Map.Entry<String, String> entry : data.files.entrySet()) {
					String path = entry.getKey();
					File target = new File(dir, path);
					if (!target.canRead()) {
						ErrorReportWorker.sendSingle(context, "dirHash", "read failed " + target.getAbsolutePath());
						return "";
					}

					//検証済みの日時よりも前に変更されていない場合は省略
					if (lastChecked >= target.lastModified())
						continue;

					// The temp variant is used, so these checks neither read nor write side cache
					// files.
					String md5 = md5FromTempFile(target);
					if (!entry.getValue().equals(md5)) {
						ErrorReportWorker.sendSingle(context, "dirHash", "hash not match " + target.getAbsolutePath() + ", expected=" + entry.getValue() + ", actual=" + md5);
						return "";
					}
				}

				// The time is recorded only after all files pass, so a failed run keeps the old
				// timestamp and the same files are checked again next time.
				FileUtil.putContent(lastCheckedFile, String.valueOf(System.currentTimeMillis()));
				return data.hash;

			} else {
				// Without a stored hash, the digest covers the concatenated bytes of the
				// directory's direct non-directory entries; subdirectories are skipped, not
				// descended into.
				byte[] bytes = new byte[1024];
				MessageDigest md = MessageDigest.getInstance("MD5");

				File[] sub = FileUtil.listFilesOrThrow(dir);
				// Sorting by name makes the digest independent of listing order; renaming a file
				// can change that order and so the result.
				Arrays.sort(sub, (o1, o2) -> o1.getName().compareTo(o2.getName()));
				for (File file : sub) {
					if (file.isDirectory()) continue;
					try (InputStream is = new FileInputStream(file)) {
						int len;
						while ((len = is.read(bytes)) != -1) {
							if (len > 0)
								md.update(bytes, 0, len);
						}
					}
				}
				return convertByteToString(md.digest());
			}
		} catch (Exception e) {
			ErrorReportWorker.sendSingle(context, "dirHash", dir.getAbsolutePath(), e);
			return null;
		}
	}

	/**
	 * temp bypasses the side cache entirely; noCache skips reading it but still deletes the old
	 * side file and writes a fresh one after hashing.
	 */
	@Nullable
	private static String md5FromFile(File file, boolean noCache, boolean temp) {
		if (!file.exists())
			return null;

		File cacheFile = temp ? null : getCalculatedFile(file);

		if (cacheFile != null) {
			try {
				if (!noCache) {
					// A side file older than the hashed file is treated as stale and is not read.
					if (cacheFile.exists() && cacheFile.lastModified() >= file.lastModified()) {
						CacheEntry cacheEntry = sMd5Cache.get(cacheFile);
						// A missing memory entry, or one with an empty hash, is replaced by
						// parsing the side file.
						if (!(cacheEntry != null && cacheEntry.isValid())) {
							cacheEntry = new CacheEntry(FileUtil.getContent(cacheFile));
						}

						// The entry is used only when its stored time exactly equals the file's
						// current time: stored 1000 with the file at 1000 is a hit; the file
						// touched to 2000 is a miss.
						if (cacheEntry.mLastModified == file.lastModified()) {
							sMd5Cache.put(cacheFile, cacheEntry);
							return cacheEntry.mHash;
						}
					}
				}
				// Reached on noCache or on any miss, so both copies are dropped before
				// recomputing; an IOException here is only printed, and hashing still goes ahead.
				sMd5Cache.remove(cacheFile);
				FileUtil.deleteOrThrow(cacheFile);

			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try (InputStream is = new FileInputStream(file)) {
			String result = md5FromStream(is);
			// Only a non-null digest is cached, stamped with the file's modification time as read
			// at this point.
			if (cacheFile != null && result != null) {
				FileUtil.mkDirOrThrow(cacheFile.getParentFile());
				CacheEntry newCacheEntry = new CacheEntry(result, file.lastModified());
				FileUtil.putContent(cacheFile, newCacheEntry.toString());
				sMd5Cache.put(cacheFile, newCacheEntry);
			}
			return result;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Nullable
	public static String md5FromStream(InputStream is) throws IOException {
		// Reads to end of stream in 1024-byte chunks and leaves closing to the caller; returns
		// null only if MD5 is unavailable, while read errors propagate as IOException.
		try {
			byte[] bytes = new byte[1024];
			MessageDigest md = MessageDigest.getInstance("MD5");
			int len;
			while ((len = is.read(bytes)) != -1) {
				if (len > 0)
					md.update(bytes, 0, len);
			}
			return convertByteToString(md.digest());
		} catch (NoSuchAlgorithmException ignored) { }
		return null;
	}
	@Nullable
	public static String md5FromTempFile(File file) {
		return md5FromFile(file, true, true);
	}

	/**
	 * Stores a hash the caller already knows, stamped with the file's current modification time,
	 * so md5FromFile returns it without reading while that time stays unchanged.
	 */
	public static void saveCalculatedMd5(File file, String hash) {
		File md5File = getCalculatedFile(file);
		if (md5File == null) return;
		try {
			FileUtil.mkDirOrThrow(md5File.getParentFile());
			CacheEntry cacheEntry = new CacheEntry(hash, file.lastModified());
			FileUtil.putContent(md5File, cacheEntry.toString());
			sMd5Cache.put(md5File, cacheEntry);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

	public static String md5FromFile(File file, boolean noCache) {
		return md5FromFile(file, noCache, false);
	}
	public static String md5FromFile(File file) {
		return md5FromFile(file, false, false);
	}

	/**
	 * Serialized as "hash,lastModified", the same format the side files use.
	 */
	public static class CacheEntry {
		public CacheEntry(String value) {
			// Input with fewer than two comma parts, or with a non-numeric time, becomes an empty
			// hash and 0, which isValid rejects; "abc,1000" gives hash abc and time 1000, and any
			// parts after the second are ignored.
			String[] split = value.split(",");
			if (split.length < 2) {
				mHash = "";
				mLastModified = 0;
				return;
			}
			String hash = "";
			long lastModified = 0;
			try {
				lastModified = Long.parseLong(split[1]);
				hash = split[0];
			} catch (NumberFormatException ignored) {
			}
			mHash = hash;
			mLastModified = lastModified;
		}

		public CacheEntry(String hash, long lastModified) {
			mHash = hash;
			mLastModified = lastModified;
		}

		final String mHash;
		final long mLastModified;

		public boolean isValid() {
			return !Utility.isNullLenZero(mHash);
		}

		@Override
		public String toString() {
			return mHash + "," + mLastModified;
		}
	}
}
