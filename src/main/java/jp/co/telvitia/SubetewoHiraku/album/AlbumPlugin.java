/*
 * Starts activities that show albums. One path opens an album view with the album's content list
 * URI, its metadata bundle and an optional start page. The other opens the album list screen in
 * the pdfreader package, or the package AppUtil.debugPackageIfAvailable picks. openAlbum first
 * turns a content file name into its page number.
 */
package jp.co.telvitia.SubetewoHiraku.album;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileNotFoundException;

import jp.co.telvitia.SubetewoHiraku.album.AlbumInfo.ContentInfo;
import jp.co.telvitia.SubetewoHiraku.util.AppUtil;

public class AlbumPlugin {
	// open album at the page of the given content file
	public static void openAlbum(Context context, String contentAlbumId, String contentFileName, Bundle options) throws FileNotFoundException {
		// The album is loaded with content here and again inside getContentInfoForFile, which
		// throws FileNotFoundException when the file is not listed.
		AlbumInfo albumInfo = AlbumManager.getAlbumInfo(context, contentAlbumId, true);
		if (albumInfo == null)
			throw new FileNotFoundException();
		ContentInfo contentInfo = AlbumManager.getContentInfoForFile(context, contentAlbumId, contentFileName);
		openAlbumInternal(context, albumInfo, contentInfo.mPage, options);
	}
	
	@SuppressLint("UnsafeImplicitIntentLaunch")
	private static void openAlbumInternal(Context context, AlbumInfo albumInfo, int contentPage, Bundle options) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(albumInfo.mContentListUri, "application/vnd.tulip-album");
		intent.putExtra("EXTRA_INFO", albumInfo.toBundle());
		if (contentPage >= 0)
			intent.putExtra("EXTRA_PAGE", contentPage);
		AppUtil.startActivity(context, intent, options);
	}
	
	public static void openAlbumList(Context context) {
		String libPdf = AppUtil.debugPackageIfAvailable(context, "jp.co.telvitia.tool.pdfreader");
		Intent data = new Intent();
		data.setClassName(libPdf, "jp.co.telvitia.album.ui.AlbumListActivity");
		AppUtil.startActivity(context, data);
	}
	
	// open album with given page
	public static void openAlbumWithPage(Context context, String contentAlbumId, int page, Bundle options) throws FileNotFoundException {
		// The page is passed through unchanged, so a negative value means no EXTRA_PAGE.
		AlbumInfo albumInfo = AlbumManager.getAlbumInfo(context, contentAlbumId, true);
		if (albumInfo == null)
			throw new FileNotFoundException();
		openAlbumInternal(context, albumInfo, page, options);
	}
}
