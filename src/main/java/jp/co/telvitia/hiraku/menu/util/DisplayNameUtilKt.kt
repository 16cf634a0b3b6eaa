/*
 * Splits category names at the first space and wraps display names to a pixel width by measuring
 * segments with the view's paint.
 */
@file:JvmName("DisplayNameUtilKt")

package jp.co.telvitia.hiraku.menu.util

import android.text.Layout
import android.text.TextPaint
import android.widget.Button
import android.widget.TextView

/**
 * For example, "A B C" gives A and "B C", a name without a space gives the whole name and an empty
 * string, and null gives two empty strings.
 */
fun parseCategoryName(categoryName: String?): Pair<String, String> {
    if (categoryName == null) {
        return "" to ""
    }
    val space = categoryName.indexOf(' ')
    if (space < 0) {
        return categoryName to ""
    }
    val level = categoryName.substring(0, space)
    val name = categoryName.substring(space + 1)
    return level to name
}

/**
 * Shared by all views: the last positive width received, used whenever a view reports no width
 * yet.
 */
private var lastWidth = 0

internal fun setDisplayNameInternal(view: TextView, value: String?, inputWidth: Int) {
    if (value == null) {
        view.text = null
        return
    }
    val width = if(inputWidth > 0) inputWidth.also { lastWidth = it } else lastWidth
    val paint = view.paint
    // Text that contains U+2500 is split only once, before the first occurrence; otherwise the
    // segmenter loaded by DisplayNameUtil.reload supplies the segments.
    val segments = if(value.contains('\u2500')) {
        val pos = value.indexOf('\u2500')
        arrayOf(
            value.substring(0, pos),
            value.substring(pos)
        ).asList()
    } else {
        DisplayNameUtil.segmenter.segment(value)
    }
    val indent = if (view is Button) "" else "　　"
    var sb = ""

    // Greedy wrap where sb holds the current line. If adding a segment would exceed the width, a
    // break and the indent start a new line, so three 40-pixel segments at width 100 fit two per
    // line. Segments are never split.
    segments.fold(StringBuilder()) { b, it ->
        val t = sb + it
        val w = Layout.getDesiredWidth(t, paint)
        if (w > width) {
            b.append("\n$indent")
            sb = indent
        }
        b.append(it)
        sb += it
        b
    }.let { b ->
        view.text = b.toString()
    }
}
