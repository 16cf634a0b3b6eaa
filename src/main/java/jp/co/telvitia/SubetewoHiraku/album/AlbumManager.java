/*
 * Locates album folders and loads their metadata through AlbumInfoLoader. Ids starting with "x"
 * resolve under the app's private files dir, and all others resolve under an "album" folder on the
 * SD card path. A synchronized static cache keyed by album id holds metadata loaded without
 * content. reload clears that cache and fills it again by scanning the external album root.
 * Lookups that need content skip the cache and load from disk on every call.
 */
package jp.co.telvitia.SubetewoHiraku.album;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.album.AlbumInfo.ContentInfo;
import jp.co.telvitia.SubetewoHiraku.util.AppUtil;
import lombok.SneakyThrows;

public class AlbumManager {
	/**
	 * A null load result is stored too, but get returns null for it, so the next lookup loads that
	 * album again.
	 */
	private static final Map<String, AlbumInfo> CACHE = Collections.synchronizedMap(new HashMap<String, AlbumInfo>());
	
	/**
	 * The checks short-circuit in order: the pdfreader package must report a version code above
	 * zero, the album root must be a directory, and only then is the root scanned for at least one
	 * album with thumbnails.
	 */
	public static boolean existAlbum(Context context) {
		return AppUtil.getVersionCode(context, "jp.co.telvitia.tool.pdfreader") > 0
				&& getAlbumDir(context).isDirectory()
				&& !getAlbumInfoList(context).isEmpty();
	}
	
	/**
	 * Loads without content, so cached entries never carry content lists.
	 */
	public static AlbumInfo getAlbumInfo(Context context, String albumId) {
		AlbumInfo info = CACHE.get(albumId);
		if (info == null) {
			info = getAlbumInfo(context, albumId, false);
			CACHE.put(albumId, info);
		}
		return info;
	}
	
	// all albums
	public static List<AlbumInfo> getAlbumInfoList(Context context) {
		List<AlbumInfo> albumList = new LinkedList<AlbumInfo>();
		File rootDir = getAlbumDir(context);
		if (FileUtil.canReadDir(rootDir)) {
			File[] dirs = FileUtil.listFilesOrEmpty(rootDir, FileUtil::canReadDir);
			// descending name order
			Arrays.sort(dirs, (dir1, dir2) -> dir2.getName().compareTo(dir1.getName()));
			for (File dir: dirs) {
				AlbumInfo info = getAlbumInfo(context, dir.getName());
				// Listing goes through the cached lookup, so a scan also warms CACHE; albums that
				// fail to load or have no thumbnails are left out.
				if (info != null && !info.mThumbnails.isEmpty())
					albumList.add(info);
			}
		}
		return albumList;
	}
	

	/**
	 * Loads with content on every call, bypassing the cache; returns null when the album cannot be
	 * loaded.
	 */
	public static List<ContentInfo> getContentInfo(Context context, String albumId) {
		AlbumInfo albumInfo = AlbumInfoLoader.load(context, getAlbumDir(context, albumId), true);
		return (albumInfo == null) ? null: albumInfo.mContentInfoList;
	}
	
	/**
	 * SneakyThrows lets FileNotFoundException escape without a throws clause. It is thrown when
	 * the album or its content list is missing, or when no entry's file name equals fileName
	 * exactly; the first match is returned.
	 */
	@SneakyThrows
	public static ContentInfo getContentInfoForFile(Context context, String albumId, String fileName) {
		AlbumInfo albumInfo = getAlbumInfo(context, albumId, true);
		if (albumInfo == null || albumInfo.mContentInfoList == null)
			throw new FileNotFoundException(albumId + " not found.");
		for (ContentInfo contentInfo: albumInfo.mContentInfoList)
			if (fileName.equals(contentInfo.mFileName))
				return contentInfo;
		throw new FileNotFoundException(albumId + "/" + fileName + " not found.");
	}
	
	public static File getInternalAlbumDir(Context context) {
		return new File(context.getFilesDir(), "xalbum");
	}
	
	/**
	 * Only the first character decides where the album lives; albumId must be non-null.
	 */
	public static boolean isInternal(String albumId) {
		return albumId.startsWith("x");
	}
	
	/**
	 * Only albums under the external root are reloaded here; internal ones are loaded again on
	 * first lookup.
	 */
	public static void reload(Context context) {
		CACHE.clear();
		getAlbumInfoList(context);
	}

	/**
	 * The base folder comes first, and only when it is readable; patch folders from
	 * AlbumInfoLoader are appended either way.
	 */
	public static List<File> getAlbumDirs(Context context, String albumId) {
		List<File> res = new LinkedList<File>();
		File base = getAlbumDir(context, albumId);
		if (FileUtil.canReadDir(base))
			res.add(base);
		res.addAll(Arrays.asList(AlbumInfoLoader.getPatchDirs(base)));
		return res;
	}
	
	public static File getAlbumDir(Context context) {
		return new File(FileUtil.getSdCardPath(context), "album");
	}
	
	private static File getAlbumDir(Context context, String albumId) {
		return isInternal(albumId) ? new File(getInternalAlbumDir(context), albumId)
				: new File(getAlbumDir(context), albumId);
	}
	
	/**
	 * Uncached; callers wanting content use this with loadContent true.
	 */
	public static AlbumInfo getAlbumInfo(Context context, String albumId, boolean loadContent) {
		return AlbumInfoLoader.load(context, getAlbumDir(context, albumId), loadContent);
	}
}
