/*
 * Horizontal LinearLayoutManager that shrinks each laid-out child according to how far it is from
 * the horizontal center. The scale is reapplied after every completed layout and every horizontal
 * scroll, so items shrink as they move off-center.
 */
package jp.co.telvitia.hiraku.menu.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class CenterZoomLinearLayoutManager(
    context: Context,
    /** 縮小が最大になる、中央からの距離の割合（画面幅の半分に対して）。0-1 */
    private val shrinkDistance: Float = 0.3f,
    /** 端でのサイズ減少率。0-1 */
    private val shrinkAmount: Float = 0.4f
) : LinearLayoutManager(context, HORIZONTAL, false) {

    private fun scaleChildren() {
        val mid = width / 2f
        val d = mid * shrinkDistance
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            // Scale falls linearly from 1 at the center to 1 - shrinkAmount at distance d and
            // stays there beyond it; e.g. width 1000 gives mid 500 and d 150, so a child centered
            // at 575 gets 1 - 0.4 * 75 / 150 = 0.8.
            val s = 1 - shrinkAmount * min(d, abs(mid - childMid)) / d
            child.scaleX = s
            child.scaleY = s
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Scrolls and rescales only while the orientation is horizontal; otherwise it reports zero
        // pixels consumed.
        if (orientation == HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleChildren()
            return scrolled
        }
        return 0
    }
}
