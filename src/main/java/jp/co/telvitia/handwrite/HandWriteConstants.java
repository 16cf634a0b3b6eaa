/*
 * Maps a numeric index to a content URI under one fixed provider authority.
 */
package jp.co.telvitia.handwrite;

import android.net.Uri;

public final class HandWriteConstants {
	public static Uri toUri(long index) {
		return Uri.parse("content://jp.co.telvitia.subetewohiraku.handwritepathprovider/" + index);
	}
}
