/*
 * LRU cache of bitmaps keyed by file path, where size counts entries. A missing entry is decoded
 * from that path with the given options, and a failed decode caches nothing.
 */
package jp.co.telvitia.hiraku.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache

internal class CachedImageLoader(size: Int, private val options: BitmapFactory.Options? = null) : LruCache<String, Bitmap>(size) {
    override fun create(key: String): Bitmap? {
        return BitmapFactory.decodeFile(key, options)
    }

    companion object
}
