/*
 * Maps content codes to names, files and launch actions, and converts between codes and content
 * URIs. A code's prefix picks its kind: app_ names an installed package, album_ an album or a file
 * inside one, and pdf_ a PDF opened with a password URI. Any other code is a database row whose
 * MIME type decides how it opens. Every open except an app launch first fetches the open info
 * through fetchOpenInfoOrThrow, which throws when the row is missing or disabled, and open turns
 * every failure into false.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.album.AlbumInfo;
import jp.co.telvitia.SubetewoHiraku.album.AlbumManager;
import jp.co.telvitia.SubetewoHiraku.album.AlbumPlugin;
import jp.co.telvitia.SubetewoHiraku.database.ContentModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.ViewContentOpenModel;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;
import jp.co.telvitia.tool.database.DatabaseManager;

public final class ContentUtil {

	/**
	 * True when getContentName finds a non-empty name; any lookup failure gives an empty name and
	 * so false.
	 */
	public static boolean canOpen(Context context, String code) {
		return !getContentName(context, code, false).isEmpty();
	}

	/**
	 * Only album codes containing '/' map to an image URI; all others give null. After album_ is
	 * removed, a leading patches/ is moved into the path and a name starting with x selects the
	 * xalbum tree, e.g. album_patches/x1/p becomes .../xalbum/patches/x1/p.
	 */
	public static String codeToUri(String code) {
		if (code == null) {
			return null;
		}

		if (code.startsWith("album_")) {
			if (code.contains("/")) {
				String albumCode = code.substring(6);
				if (albumCode.startsWith("patches")) {
					albumCode = albumCode.substring("patches".length() + 1);
					
					if (albumCode.startsWith("x")) {
						return "content://jp.co.telvitia.subetewohiraku.imageprovider/xalbum/patches/" + albumCode;
					} else {
						return "content://jp.co.telvitia.subetewohiraku.imageprovider/album/patches/" + albumCode;
					}	
				} else {
					if (albumCode.startsWith("x")) {
						return "content://jp.co.telvitia.subetewohiraku.imageprovider/xalbum/" + albumCode;
					} else {
						return "content://jp.co.telvitia.subetewohiraku.imageprovider/album/" + albumCode;
					}	
				}

			}
		}
		return null;
	}

	/**
	 * Looks up the open info for code at the current TimeManager timestamp; a missing or disabled
	 * row throws FileNotFoundException, which callers treat as not openable.
	 */
	private static ViewContentOpenModel fetchOpenInfoOrThrow(Context context, String code)
			throws FileNotFoundException {
		DatabaseManager dm = new MyDatabaseManager(context);
		String timestamp = TimeManager.getTimestampString(context);
		ViewContentOpenModel contentOpen = dm.selectOne(new ViewContentOpenModel(), "SEARCH_CODE", timestamp, code);
		if (contentOpen == null || !contentOpen.mEnabled) {
			throw new FileNotFoundException(code);
		}
		return contentOpen;
	}

	/**
	 * Returns the album part of an album_ code containing '/', but only when getContentInfoForFile
	 * does not throw; its result is unused. Any failure, including a null code, gives null.
	 */
	public static String getAlbumName(Context context, String code) {
		try {
			if (code.startsWith("album_")) {
				String albumCode = code.substring(6);
				if (!albumCode.contains("/")) {
					return null;
				}

				String[] albumAndDir = parseAlbumCode(albumCode);
				AlbumManager.getContentInfoForFile(context, albumAndDir[0], albumAndDir[1]);
				return albumAndDir[0];
			}
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * Returns null when the code is not openable, has no file name, there is no SD card path or
	 * the file cannot be read.
	 */
	public static File getContentFile(Context context, String code) {
		try {
			ViewContentOpenModel viewContentOpen = fetchOpenInfoOrThrow(context, code);
			if (viewContentOpen.mFileName != null) {
				File sdCardPath = FileUtil.getSdCardPath(context);
				if (sdCardPath != null) {
					File file = new File(sdCardPath, viewContentOpen.mFileName);
					if (FileUtil.canReadFile(file)) {
						return file;
					}
				}
			}
		} catch (FileNotFoundException e) {
		}

		return null;
	}

	/**
	 * Album codes without '/' use the album title, or an empty string when the album is unknown;
	 * other codes read the name or the display name from the open info. Failures are logged, and
	 * the result is never null.
	 */
	public static String getContentName(Context context, String code, boolean getDisplayName) {
		String name = null;

		try {
			if (code.startsWith("app_")) {
				String pkg = code.substring(4);
				name = AppUtil.getAppName(pkg, context);
			} else if (code.startsWith("album_")) {
				String albumCode = code.substring(6);
				if (!albumCode.contains("/")) {
					AlbumInfo albumInfo = AlbumManager.getAlbumInfo(context, albumCode);
					name = (albumInfo == null) ? "" : albumInfo.mTitle;
				} else {
					ViewContentOpenModel viewContentOpen = fetchOpenInfoOrThrow(context, code);
					name = getDisplayName ? viewContentOpen.mDisplayName : viewContentOpen.mName;
				}
			} else {
				ViewContentOpenModel viewContentOpen = fetchOpenInfoOrThrow(context, code);
				name = getDisplayName ? viewContentOpen.mDisplayName : viewContentOpen.mName;
			}
		} catch (Exception e) {
			Log.e("ContentUtil", "getContentName failed " + code);
		}

		return (name == null) ? "" : name;
	}

	/**
	 * True only for album codes containing '/' whose album and directory getContentInfoForFile
	 * accepts without throwing.
	 */
	public static boolean hasAlbumContent(Context context, String code) {
		try {
			if (code.startsWith("album_")) {
				String albumCode = code.substring(6);
				if (albumCode.contains("/")) {
					String[] albumAndDir = parseAlbumCode(albumCode);
					AlbumManager.getContentInfoForFile(context, albumAndDir[0], albumAndDir[1]);
					return true;
				}
			}
		} catch (Exception e) {
		}

		return false;
	}

	/**
	 * Dispatches on the code prefix. True means no exception was thrown while starting the viewer;
	 * failures, including a null code, are reported through ErrorReportWorker, logged, and give
	 * false.
	 */
	public static boolean open(Context context, String code, Integer page, Bundle extra) {
		try {
			if (code.startsWith("pdf_")) {
				openPdf(context, code, page, extra);
			} else if (code.startsWith("album_")) {
				openAlbum(context, code, page, extra);
			} else if (code.startsWith("app_")) {
				openApp(context, code, page, extra);
			} else {
				openContent(context, code, page, extra);
			}

			return true;
		} catch (Exception e) {
			ErrorReportWorker.sendSingle(context, "ContentUtil", "Open failed " + code + " " + page, e);
			Log.e("ContentUtil", "Open failed " + code + " " + page, e);
		}

		return false;
	}

	private static void openAlbum(Context context, String code, Integer page, Bundle extra)
			throws FileNotFoundException {
		// Both branches check the open info before launching, so a disabled album throws and open
		// returns false.
		String albumCode = code.substring(6);
		if (!albumCode.contains("/")) {
			fetchOpenInfoOrThrow(context, code);
			// A null page becomes -1.
			AlbumPlugin.openAlbumWithPage(context, albumCode, page == null ? -1 : page, extra);
		} else {
			String[] albumAndDir = parseAlbumCode(albumCode);
			fetchOpenInfoOrThrow(context, code);
			AlbumPlugin.openAlbum(context, albumAndDir[0], albumAndDir[1], extra);
		}
	}

	/**
	 * Splits an album code into album and directory; index 1 must exist, which is why callers
	 * check for '/' first. For a patches code the album loses its first _digits run, e.g.
	 * patches/abc_12/d gives abc and d, while a/b gives a and b.
	 */
	private static String[] parseAlbumCode(String albumCode) {
		String[] albumAndDir = albumCode.split("/");
		String album = albumAndDir[0];
		String dir = albumAndDir[1];
		if (albumAndDir.length >= 3) {
			if ("patches".equals(album)) {
				album = albumAndDir[1].replaceFirst("_\\d+", "");
				dir = albumAndDir[2];
			}
		}

		return new String[]{album, dir};
	}

	private static void openApp(Context context, String code, Integer page, Bundle extra) {
		String pkg = code.substring(4);
		// The package may be swapped by AppUtil.debugPackageIfAvailable before its launch intent
		// is looked up.
		pkg = AppUtil.debugPackageIfAvailable(context, pkg);
		PackageManager pm = context.getPackageManager();
		Intent intent = pm.getLaunchIntentForPackage(pkg);
		if (intent == null) {
			// Lets open report a package with no launch intent and return false.
			throw new ActivityNotFoundException(code);
		}
		// Pages below 0 are not passed on.
		if (page != null && page >= 0) {
			intent.putExtra("EXTRA_PAGE", page);
		}
		AppUtil.startActivity(context, intent, extra);
	}

	private static void openContent(Context context, String code, Integer page, Bundle extra)
			throws FileNotFoundException {
		// The stored MIME type picks the viewer; any type other than PDF or MP4 throws, naming the
		// type.
		ViewContentOpenModel viewContentOpen = fetchOpenInfoOrThrow(context, code);
		switch (viewContentOpen.mType) {
			case "application/pdf":
				// Stored PDFs open by code through the PDF provider with no password URI.
				openPdf(context,
						"content://jp.co.telvitia.subetewohiraku.pdfprovider/code/" + viewContentOpen.mCode,
						null, page, extra);
				break;
			case "video/mp4":
				// page情報とかって使うのですか？
				if (page != null && page > 0) {
					Log.i("ContentUtil", "open video/mp4 does not supports position");
				}
				// Videos play through MovieListLoader with the row's category and code; the page
				// is not passed on.
				MovieListLoader.load(context, viewContentOpen.mCategoryCode, viewContentOpen.mCode, extra, false, false);

				break;
			default:
				throw new FileNotFoundException(viewContentOpen.mType);
		}
	}

	public static boolean open(Context context, String code, Integer page) {
		return open(context, code, page, null);
	}

	@SuppressLint("UnsafeImplicitIntentLaunch")
	private static void openPdf(Context context, String uri, String passwordUri, Integer page, Bundle extra) {
		// Sends a VIEW intent typed application/pdf; the password URI and a page of 0 or more
		// travel as extras, and extra goes to AppUtil.startActivity.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(uri), "application/pdf");
		if (passwordUri != null) {
			intent.putExtra("EXTRA_PASSWORD_URI", passwordUri);
		}
		if (page != null && page >= 0) {
			intent.putExtra("EXTRA_PAGE", page);
		}
		AppUtil.startActivity(context, intent, extra);
	}

	private static void openPdf(Context context, String code, Integer page, Bundle extra)
			throws FileNotFoundException {
		// Strips pdf_ and builds matching file and password URIs under the oshogyo path; uriToCode
		// reverses the file URI, e.g. pdf_A and .../oshogyo/A.pdf.
		fetchOpenInfoOrThrow(context, code);
		String mediaCode = code.substring(4);
		openPdf(context,
				"content://jp.co.telvitia.subetewohiraku.pdfprovider/oshogyo/" + mediaCode + ".pdf",
				"content://jp.co.telvitia.subetewohiraku.pdfpasswordprovider/oshogyo/" + mediaCode, page, extra);
	}

	/**
	 * Deletes the files of rows whose ExpirationDate is at or before exclusionDate in milliseconds
	 * and which still have a file name. The name is cleared only after a successful delete, so a
	 * file that failed to delete is found again on the next call; without an SD card path nothing
	 * happens.
	 */
	public static void removeExpiredContents(Context context, Date exclusionDate) {
		if (FileUtil.getSdCardPath(context) == null)
			return;

		DatabaseManager dm = new MyDatabaseManager(context);
		// Runs the same query a first time only to log the matching rows.
		Log.d("ContentUtil", dm.select(new ContentModel(),
				"ExpirationDate <= ? AND FileName IS NOT NULL", String.valueOf(exclusionDate.getTime())).toString());
		for (ContentModel v : dm.select(new ContentModel(),
				"ExpirationDate <= ? AND FileName IS NOT NULL", String.valueOf(exclusionDate.getTime()))) {
			File file = new File(FileUtil.getSdCardPath(context), v.mFileName);
			if (FileUtil.delete(file)) {
				v.mFileName = null;
				dm.update(v, "FileName", "Code = ?", v.mCode);
			}
		}
	}

	/**
	 * Inverts the content URIs: movie URIs give their first segment, album-content URIs album_
	 * plus it, and the app scheme gives app_ plus its authority. Image album URIs with at least
	 * three segments give album_ plus everything after the album or xalbum segment, and anything
	 * unmatched gives null.
	 */
	public static String uriToCode(Uri uri) {
		if (uri == null)
			return null;
		
		String uriStr = uri.toString();

		if (uriStr.startsWith("content://jp.co.telvitia.subetewohiraku.movieprovider/")) {
			List<String> path = uri.getPathSegments();
			if (path.isEmpty()) {
				return null;
			}
			return path.get(0);
		}
		if (uriStr.startsWith("content://jp.co.telvitia.subetewohiraku.pdfprovider/")) {
			List<String> path = uri.getPathSegments();
			if (path.size() >= 2) {
				String dir = path.get(0);
				// PDF URIs need two segments: an oshogyo directory with a .pdf file gives pdf_
				// plus the file name, and a code directory gives the code itself. Any other
				// directory gives np plus its last two characters padded with a zero, e.g. 5 gives
				// np05, 12 gives np12 and 123 gives np23.
				if (!dir.endsWith("oshogyo")) {
					if (dir.equals("code")) {
						return path.get(1);
					} else {
						final int MAX_LEN = 2;
						String zeroDir = "0".concat(dir);
						return "np".concat(zeroDir.substring(zeroDir.length() - MAX_LEN));
					}
				} else {
					String fileName = path.get(1);
					if (fileName.endsWith(".pdf")) {
						return "pdf_".concat(fileName.substring(0, fileName.length() - 4));
					}
				}
			}
		}
		if (uriStr.startsWith("content://jp.co.telvitia.subetewohiraku.albumcontentprovider/")) {
			List<String> path = uri.getPathSegments();
			if (path.isEmpty()) {
				return null;
			}
			return "album_" + path.get(0);
		}
		if (uriStr.startsWith("tulipapp://")) {
			String pkg = uri.getAuthority();
			if (pkg == null) {
				return null;
			}
			return "app_" + pkg;
		}

		if (uriStr.startsWith("content://jp.co.telvitia.subetewohiraku.imageprovider/")) {
			List<String> path = uri.getPathSegments();
			if (!path.isEmpty()) {
				switch (path.get(0)) {
				case "xalbum":
				case "album":
					if (path.size() >= 3) {
						// Removing only the prefix and first segment keeps any patches segment, so
						// codeToUri output converts back to the same code.
						return "album_" + uriStr.replace("content://jp.co.telvitia.subetewohiraku.imageprovider/" + path.get(0) + "/", "");
					}
					break;
				}
			}
		}
		return null;
	}

	public static String uriToCode(String uriStr) {
		return uriStr == null ? null : uriToCode(Uri.parse(uriStr));
	}

	public static String getContentName(Context context, String code) {
		return getContentName(context, code, false);
	}
}
