/*
 * Bitmaps for a row's three slots by position; absent indexes read as null.
 */
package jp.co.telvitia.hiraku.trophy

import android.graphics.Bitmap

data class TrophyRowImageHolder(val images: List<Bitmap?> = emptyList()) {
    val image1 get() = images.getOrNull(0)
    val image2 get() = images.getOrNull(1)
    val image3 get() = images.getOrNull(2)
}
