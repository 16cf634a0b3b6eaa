/*
 * Data-binding adapters that map layout attributes onto view setters, resolving resource ids and
 * BindingText against the view's own context. The two compound-drawable adapters store the last id
 * in a view tag, so rebinding the same id does nothing.
 */
package jp.co.telvitia.tool.common

import android.graphics.drawable.Animatable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import jp.co.telvitia.hiraku.R

object ViewBindingAdapter {
    @BindingAdapter("animationDrawable")
    @JvmStatic
    fun setAnimationDrawable(view: ImageView, resId: Int?) {
        if (resId == null) {
            view.setImageDrawable(null)
            return
        }
        view.setImageResource(resId)
        val drawable = view.drawable
        // Only drawables that implement Animatable are started; static images are just shown.
        if (drawable is Animatable) {
            (drawable as Animatable).start()
        }
    }

    @BindingAdapter("drawableEnd")
    @JvmStatic
    fun setDrawableEnd(view: TextView, resId: Int?) {
        // The id stored on the previous call lets an unchanged binding skip reloading. On the
        // first call there is no tag, so a null resId matches it and returns early.
        val oldValue = view.getTag(R.id.bindingDrawableEnd) as? Int

        if (resId == oldValue) {
            return
        }

        @Suppress("DEPRECATION")
        val drawable =
            resId?.let { ResourcesCompat.getDrawable(view.context.resources, resId, null) }
        // Passing null for the other three slots clears them, so only the end slot keeps a
        // drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

        view.setTag(R.id.bindingDrawableEnd, resId)
    }

    @BindingAdapter("drawableStart")
    @JvmStatic
    fun setDrawableStart(view: TextView, resId: Int?) {
        val oldValue = view.getTag(R.id.bindingDrawableStart) as? Int

        if (resId == oldValue) {
            return
        }

        @Suppress("DEPRECATION")
        val drawable = if (resId == null || resId == 0) {
            null
        } else {
            ResourcesCompat.getDrawable(view.context.resources, resId, null)
        }

        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        view.setTag(R.id.bindingDrawableStart, resId)
    }

    @BindingAdapter("html")
    @JvmStatic
    fun setHtml(view: WebView, html: String?) {
        // With a null base URL and the empty-string fallback, null HTML loads a blank page.
        view.loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
    }

    @BindingAdapter("layout_constraintGuide_percent")
    @JvmStatic
    fun setLayoutConstraintGuidePercent(guideline: Guideline, percent: Float) {
        val lp = guideline.layoutParams as ConstraintLayout.LayoutParams
        lp.guidePercent = percent
        // The params are assigned back, not just mutated, so the guideline requests a new layout.
        guideline.layoutParams = lp
    }

    @BindingAdapter("text")
    @JvmStatic
    fun setText(view: TextView, value: BindingText?) {
        view.text = value?.toString(view.context)
    }

    @BindingAdapter("textColorResource")
    @JvmStatic
    fun setTextColorResource(view: TextView, value: Int?) {
        value ?: return
        // A null value leaves the colour unchanged. Context.getColor exists from API 23, and older
        // devices use the Resources overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextColor(view.context.getColor(value))
        } else {
            view.setTextColor(view.resources.getColor(value))
        }
    }

    @BindingAdapter("textSize")
    @JvmStatic
    fun setTextSize(view: TextView, resId: Int?) {
        if (resId == null || resId == 0) {
            return
        }
        // getDimension already converts dp or sp to pixels, so the size is applied as PX to avoid
        // scaling twice. For example, 14sp with a scaled density of 2 becomes 28 pixels.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.context.resources.getDimension(resId))
    }

    @BindingAdapter("visibleOrGone")
    @JvmStatic
    fun setVisibleOrGone(view: View, value: Boolean) {
        view.visibility = if (value) {
            View.VISIBLE
        } else {
            // GONE removes the view from layout, while the INVISIBLE variant below keeps its
            // space.
            View.GONE
        }
    }

    @BindingAdapter("visibleOrInvisible")
    @JvmStatic
    fun setVisibleOrInvisible(view: View, value: Boolean) {
        view.visibility = if (value) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun setText(
        view: TextView,
        value: Int
    ) {
        // Resource id 0 clears the text instead of being looked up.
        if (value == 0) {
            view.text = ""
        } else {
            view.setText(value)
        }
    }

    @BindingAdapter("android:contentDescription")
    @JvmStatic
    fun setText(
        view: View,
        value: BindingText?
    ) {
        view.contentDescription = value?.toString(view.context)
    }
}
