/*
 * Decodes a trophy's image file to a bitmap, or null when BitmapFactory cannot decode it.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import jp.co.telvitia.hiraku.menu.state.TrophyItem

internal fun decodeTrophyImage(trophy: TrophyItem): Bitmap? {
    return BitmapFactory.decodeFile(trophy.imagePath)
}
