/*
 * Rewraps a TextView's display name, read from its String tag, to the new width between the
 * compound paddings. Views that are not TextViews are ignored, and a tag that is not a String
 * clears the text.
 */
package jp.co.telvitia.hiraku.menu.util

import android.view.View
import android.widget.TextView

object DisplayNameOnLayoutChangeListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val view = v as? TextView ?: return
        val value = view.tag as? String
        val width = right - left - view.compoundPaddingLeft - view.compoundPaddingRight
        setDisplayNameInternal(view, value, width)
    }
}
