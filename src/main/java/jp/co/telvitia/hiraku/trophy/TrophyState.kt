/*
 * Holds the trophy screen's list rows, the selected trophy and its optional image.
 */
package jp.co.telvitia.hiraku.trophy

import android.graphics.Bitmap

data class TrophyState(
    val listItems: List<TrophyListItem> = listOf(),
    val selectedItem: TrophyItem = TrophyItem(),
    val selectedImage: Bitmap? = null
) {}
