/*
 * Links up and down buttons to a RecyclerView or a ScrollView. Touching a button drives a shared
 * ListScroller, and each button is shown only while more content lies in its direction. A
 * RecyclerView updates visibility from scroll callbacks. A ScrollView updates visibility once at
 * setup, then again on each layout change and scroll change. Any other kind of view gets the touch
 * handling but no visibility updates.
 */
package jp.co.telvitia.tool.common

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("ClickableViewAccessibility")
fun setListScroller(listView: View, scrollUpButton: View, scrollDownButton: View) {
    val listScroller = ListScroller(listView)
    // Press adds -1, and release or cancel adds +1, so one full touch leaves the net total at
    // zero; the down button mirrors this with the signs swapped. Other actions return false and
    // are not consumed.
    scrollUpButton.setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true
                listScroller.addScroll(-1)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.isPressed = false
                listScroller.addScroll(1)
            }
            else -> return@setOnTouchListener false
        }
        true
    }
    scrollDownButton.setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true
                listScroller.addScroll(1)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.isPressed = false
                listScroller.addScroll(-1)
            }
            else -> return@setOnTouchListener false
        }
        true
    }
    when (listView) {
        is RecyclerView -> {
            // Checked only once at setup. An empty list hides both buttons until an onScrolled
            // call recomputes them.
            if (listView.childCount == 0) {
                scrollUpButton.visibility = View.GONE
                scrollDownButton.visibility = View.GONE
            }
            listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The cast throws unless the layout manager is a LinearLayoutManager. Example:
                // with 10 items and item 9 fully visible, 9 < 9 is false, so the down button
                // hides.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    (listView.layoutManager as LinearLayoutManager).let { layoutManager ->
                        scrollUpButton.visibility = if (layoutManager.itemCount > 0 &&
                            layoutManager.findFirstCompletelyVisibleItemPosition() > 0
                        ) View.VISIBLE else View.GONE
                        scrollDownButton.visibility = if (layoutManager.itemCount > 0 &&
                            layoutManager.findLastCompletelyVisibleItemPosition()
                            < (recyclerView.adapter?.itemCount ?: 0) - 1
                        ) View.VISIBLE else View.GONE
                    }
                }
            })
        }
        is ScrollView -> {
            listView.updateScrollButtons(
                scrollUpButton,
                scrollDownButton
            )
            listView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                listView.updateScrollButtons(
                    scrollUpButton,
                    scrollDownButton
                )
            }
            listView.viewTreeObserver.addOnScrollChangedListener {
                listView.updateScrollButtons(
                    scrollUpButton,
                    scrollDownButton
                )
            }
        }
    }
}

/**
 * This extension compiles to the same static signature (View, View, View) as the function above,
 * so it needs its own JVM name.
 */
@JvmName("setListScrollerOn")
fun View.setListScroller(scrollUpButton: View, scrollDownButton: View) =
    setListScroller(this, scrollUpButton, scrollDownButton)

// Shows each button only while the content can still be scrolled in its direction
private fun ScrollView.updateScrollButtons(
    scrollUpButton: View,
    scrollDownButton: View
) {
    scrollUpButton.visibility =
        if (scrollY > 0) View.VISIBLE else View.GONE
    // Example: child height 1200, view height 800 and scrollY 400 give 400 < 400, which is false,
    // so the down button hides.
    scrollDownButton.visibility =
        if (scrollY < (children.firstOrNull()?.height ?: 0) - height)
            View.VISIBLE
        else View.GONE
}
