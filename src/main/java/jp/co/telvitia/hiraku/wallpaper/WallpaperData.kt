/*
 * Holds one wallpaper's metadata, built either directly or from a database WallpaperModel, and
 * sorts wallpapers by sort value, then by code.
 */
package jp.co.telvitia.hiraku.wallpaper

import android.graphics.drawable.Drawable
import jp.co.telvitia.SubetewoHiraku.database.WallpaperModel

/**
 * 壁紙データ
 */
data class WallpaperData(
    val code: String,
    val name: String,
    val image: Drawable? = null,
    val serverUrl: String? = null,
    val serverUpdate: Long = 0,
    private val localUpdate: Long = 0,
    val fileName: String? = null,
    val sort: Int = 0,
    val isSelected: Boolean = false,
    val thumbnail: String? = null
) : Comparable<WallpaperData> {

    /**
     * Both update stamps take the same mLastUpdate, so they match right after loading from the
     * database, while image, isSelected and thumbnail keep their defaults.
     */
    constructor(model: WallpaperModel) : this(
        model.mCode,
        model.mName,
        serverUrl = model.mServerUrl,
        serverUpdate = model.mLastUpdate,
        localUpdate = model.mLastUpdate,
        fileName = model.mFileName,
        sort = model.mSort
    )

    override fun compareTo(other: WallpaperData): Int {
        return if (sort != other.sort) {
            // Example: sort 1 against sort 3 gives -2, so the first wallpaper comes earlier.
            sort - other.sort
        } else {
            // Equal sort values fall back to the code's string order, so items with the same sort
            // value still get a fixed order.
            code.compareTo(other.code)
        }
    }

    val fullUrl: String
        get() = "https://wallpapers.example$serverUrl"

    fun isSame(other: WallpaperData): Boolean {
        // Only code is compared, unlike the data-class equals, which also compares image,
        // isSelected and every other field.
        return code == other.code
    }

    override fun toString(): String {
        return "WallpaperData(code='$code', name='$name', image=$image, serverUrl=$serverUrl, " +
            "serverUpdate=$serverUpdate, localUpdate=$localUpdate, fileName=$fileName, sort=$sort, " +
            "isSelected=$isSelected, thumbnail=$thumbnail)"
    }
}
