/*
 * Immutable stamp card state that derives colors, counts and paging from an optional StampInfo,
 * placing ten stamps on each page.
 */
package jp.co.telvitia.hiraku.menu.state

import android.graphics.Bitmap
import jp.co.telvitia.hiraku.menu.util.StampInfo

data class StampCardState(
    val stampInfo: StampInfo? = null,
    val stampPage: Int = 0,
    val headerImage: Bitmap? = null,
    val stampImages: List<Bitmap?> = listOf(),
) {
    val backgroundColor = stampInfo?.colors?.backgroundColor ?: 0
    val onBackgroundColor = stampInfo?.colors?.onBackgroundColor ?: 0
    val frameColor = stampInfo?.colors?.frameColor ?: 0
    val onFrameColor = stampInfo?.colors?.onFrameColor ?: 0
    val stampCount = stampInfo?.items?.size ?: 0
    /**
     * A null item list counts as size 1, giving one page; 10 items give 9/10+1 = 1 page and 11
     * items give 2.
     */
    private val stampPageCount = ((stampInfo?.items?.size ?: 1) - 1) / 10 + 1
    val nextStampCardEnabled = stampPage < ((stampInfo?.items?.size ?: 1) - 1) / 10
    val prevStampCardEnabled = stampPage > 0
    fun pageText(page: Int): String =  "${page + 1}/$stampPageCount"
    /**
     * The flat index is page * 10 + index, so page 1, index 2 is stamp 12.
     */
    fun stampExists(page: Int, index: Int) = stampCount > page * 10 + index
    fun stampImage(page: Int, index: Int) = stampImages.getOrNull(page * 10 + index)
    fun stampText(page: Int, index: Int) = stampInfo?.items?.getOrNull(page * 10 + index)?.text
}
