/*
 * Each type fixes an Android View visibility: NONE is gone, BLANK keeps space invisibly, the rest
 * show.
 */
package jp.co.telvitia.hiraku.menu.state

import android.view.View

enum class CategoryItemType(
    val visibility: Int
) {
    NONE(View.GONE),
    BLANK(View.INVISIBLE),
    CATEGORY(View.VISIBLE),
    GROUP(View.VISIBLE),
    CONTENT(View.VISIBLE)
}
