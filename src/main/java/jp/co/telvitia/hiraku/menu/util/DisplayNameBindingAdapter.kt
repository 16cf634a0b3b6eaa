/*
 * Binding adapter for displayName. Plain TextViews get a line break before each U+2500 and a
 * hanging indent, while Buttons get width-based wrapping from setDisplayNameInternal.
 */
package jp.co.telvitia.hiraku.menu.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.widget.Button
import android.widget.TextView
import androidx.databinding.BindingAdapter
import jp.co.telvitia.hiraku.R

object DisplayNameBindingAdapter {
    @JvmStatic
    @BindingAdapter("displayName")
    fun setDisplayName(view:TextView, value:String?){
        if(value == null) {
            view.text = null
            return
        }
        if(view !is Button) {
            // button 内は改行を追加しない、インデントを付けない
            val str = value.replace("\u2500","\n\u2500")
            // Lines after the first are indented by twice the menu list text size; the first line
            // has no margin.
            val size = view.resources.getDimension(R.dimen.menu_list_text_size) * 2
            val spannable = SpannableString(str)
            spannable.setSpan(LeadingMarginSpan.Standard(0, size.toInt()), 0, value.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            view.text = spannable
            return
        }
        // The tag keeps the raw value so DisplayNameOnLayoutChangeListener can rewrap it after
        // layout. Before layout the width may be zero or less, and the wrapper then uses the last
        // positive width.
        view.tag = value
        setDisplayNameInternal(view, value, view.width - view.compoundPaddingLeft - view.compoundPaddingRight)
    }
}
