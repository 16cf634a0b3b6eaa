/*
 * Lays out and draws a count as rows of star outlines: every full hundred becomes a large star
 * labelled "100", twice the small size, and the remainder becomes small stars. onMeasure and
 * onDraw both work out how many stars fit in one row by dividing the width by itemWidth. A large
 * star takes two item widths and two item rows. All large rows come first, and the small rows
 * start below them. StarCalculator turns one precomputed ten-point outline into a Path at any
 * position and height, reusing the view's single path for every star.
 */
package jp.co.telvitia.hiraku.menu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import jp.co.telvitia.hiraku.R
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws the count as stars; each large star stands for 100.
 */
class HistoryCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Changing the count changes how many rows are needed, so a new layout pass is requested, and
     * the stars are redrawn also where the size stays.
     */
    var count = 0
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * A copy of the shared textPaintBase, so that setting textSize for this view's label leaves
     * the companion paint and other instances untouched.
     */
    private val textPaint = Paint().apply { set(textPaintBase) }
    /**
     * Set in init from the item_height attribute, else from 16dp in pixels. It starts at 0 so that
     * init always sets the label's size and offset, also where 16dp is 16 pixels.
     */
    private var itemHeight = 0f
    /**
     * One Path reused for every star: StarCalculator.create rewinds it before adding each outline,
     * and it is drawn before the next star replaces it.
     */
    private val path = Path()
    /**
     * Offset from a large star's top-left corner to the start of the "100" baseline, recomputed by
     * setItemHeight whenever the size changes.
     */
    private var largeTextOffset: Pair<Float, Float> = 0f to 0f

    init {
        // Style attributes are read once here; count defaults to its current 0 and goes through
        // its setter, and the TypedArray is recycled after both reads.
        context.obtainStyledAttributes(attrs, R.styleable.HistoryCountView, defStyleAttr, 0).apply {
            count = getInt(R.styleable.HistoryCountView_count, count)
            setItemHeight(
                getDimension(
                    R.styleable.HistoryCountView_item_height,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        resources.displayMetrics
                    )
                )
            )
        }.recycle()
    }

    /**
     * For count 723 this gives 7 large stars, and smallCount gives 23 small ones.
     */
    private val largeCount: Int
        get() = count / 100
    private val smallCount: Int
        get() = count % 100
    /**
     * Width of a small star's box; with widthPerHeight about 1.05, a 16px item is about 16.8px
     * wide.
     */
    private val itemWidth: Float
        get() = itemHeight * StarCalculator.widthPerHeight

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height in pixels for a given width: item rows times itemHeight, plus 1 to make up for
        // truncating the product to Int.
        val desiredHeight:
                (widthSize: Int) -> Int = {
            (calcRequiredHeight(it) * itemHeight).toInt() + 1
        }

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width: Int
        val height: Int
        when (widthMode) {
            MeasureSpec.AT_MOST -> {
                // Width is the single-row need capped at the limit, but the height is worked out
                // for the whole allowed widthSize, not for the chosen width.
                width = calcRequiredWidth().coerceAtMost(widthSize)
                height = when (heightMode) {
                    MeasureSpec.AT_MOST -> desiredHeight(widthSize).coerceAtMost(heightSize)
                    MeasureSpec.EXACTLY -> heightSize
                    else -> desiredHeight(widthSize)
                }
            }
            MeasureSpec.EXACTLY -> {
                width = widthSize
                height = when (heightMode) {
                    MeasureSpec.AT_MOST -> desiredHeight(widthSize).coerceAtMost(heightSize)
                    MeasureSpec.EXACTLY -> heightSize
                    else -> desiredHeight(widthSize)
                }
            }
            else -> {
                // With unbounded width every star fits in one row, so one itemHeight is taken as
                // the desired height.
                width = calcRequiredWidth()
                height = when (heightMode) {
                    MeasureSpec.AT_MOST -> itemHeight.toInt().coerceAtMost(heightSize)
                    MeasureSpec.EXACTLY -> heightSize
                    else -> itemHeight.toInt()
                }
            }
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) = with(canvas) {
        // Large stars per row are the whole item widths that fit, halved. Example: width 200 and
        // itemHeight 16 give itemWidth about 16.8, so 11 item widths and 5 large stars; count 723
        // then fills ceil(7 / 5) = 2 large rows.
        val largeInLineCount = (this@HistoryCountView.width / itemWidth).toInt() / 2
        val largeLineCount = ceil(largeCount.toFloat() / largeInLineCount).toInt()
        repeat(largeCount) { index ->
            val i = index % largeInLineCount
            val j = index / largeInLineCount
            StarCalculator.create(
                path,
                i * itemWidth * 2,
                j * itemHeight * 2,
                itemHeight * 2
            )
            // Fill first, then outline, so the stroke stays visible on top of the fill.
            drawPath(path, largeFillPaint)
            drawPath(path, strokePaint)
            drawText(
                "100",
                i * itemWidth * 2 + largeTextOffset.first,
                j * itemHeight * 2 + largeTextOffset.second,
                textPaint
            )
        }
        val smallInLineCount = (this@HistoryCountView.width / itemWidth).toInt()
        repeat(smallCount) { index ->
            val i = index % smallInLineCount
            // Each large row spans two item rows, so the small stars start below all of them; in
            // the example above, the 23 small stars, 11 per row, take item rows 4 to 6.
            val j = index / smallInLineCount + largeLineCount * 2
            StarCalculator.create(
                path,
                i * itemWidth,
                j * itemHeight,
                itemHeight
            )
            drawPath(path, fillPaint)
            drawPath(path, strokePaint)
        }
    }

    /**
     * Counts the item rows the stars need at the given width, matching onDraw's layout: for width
     * 200, itemHeight 16 and count 723 it is 2 * 2 + ceil(23 / 11) = 7, so onMeasure wants 7 * 16
     * + 1 = 113px.
     */
    private fun calcRequiredHeight(width: Int): Int {
        val largeInLineCount = (width / itemWidth).toInt() / 2
        val largeLineCount = ceil(largeCount.toFloat() / largeInLineCount).toInt()
        val smallInLineCount = (width / itemWidth).toInt()
        val smallLineCount = ceil(smallCount.toFloat() / smallInLineCount).toInt()
        return largeLineCount * 2 + smallLineCount
    }

    /**
     * Takes the wider of one row holding all large stars or one row holding all small stars, each
     * truncated and padded by 1; count 723 with itemWidth 16.8 gives max(236, 387) = 387.
     */
    private fun calcRequiredWidth(): Int {
        return ((largeCount * itemWidth * 2).toInt() + 1).coerceAtLeast((smallCount * itemWidth).toInt() + 1)
    }

    /**
     * Holds a five-pointed star outline for a height of 1, and scales and shifts it into a Path on
     * demand.
     */
    object StarCalculator {
        /**
         * Width of that star per unit of height: with a tip at the top, the star is 1 tall and 1 /
         * cos 18° (about 1.05) wide.
         */
        val widthPerHeight = 1f / cos(degreesToRadians(18))
        private val points: Array<Pair<Float, Float>>

        private fun degreesToRadians(deg: Int): Float = Math.toRadians(deg.toDouble()).toFloat()

        /**
         * Multiplies each unit point by height and adds the origin, so the star fills a box height
         * tall and height * widthPerHeight wide, with its top-left at (xOrigin, yOrigin).
         */
        fun create(path: Path, xOrigin: Float, yOrigin: Float, height: Float) {
            path.rewind()
            path.moveTo(
                points[0].first * height + xOrigin,
                points[0].second * height + yOrigin
            )
            for (i in 1 until points.size) {
                path.lineTo(
                    points[i].first * height + xOrigin,
                    points[i].second * height + yOrigin
                )
            }
            path.close()
        }

        init {
            // An outer radius R = 1 / (2 cos² 18°) makes the span between the side tips, 2R cos
            // 18°, equal widthPerHeight, and the height R(1 + cos 36°) equal 1, since 1 + cos 36°
            // = 2 cos² 18°.
            val outerRadius = widthPerHeight / 2f / cos(degreesToRadians(18))
            // Inner radius that places the inner corners where the lines between non-adjacent tips
            // cross.
            val innerRadius = outerRadius * sin(degreesToRadians(18)) / cos(degreesToRadians(36))
            val xOrigin = widthPerHeight / 2f
            points = Array(10) { i ->
                val radius = if (i % 2 == 0) outerRadius else innerRadius
                // Points go clockwise every 36° from the top, with tips at even indices and inner
                // corners at odd ones; y is measured down from the top tip, which sits at y = 0.
                val degrees = i * 36
                radius * sin(degreesToRadians(degrees)) + xOrigin to
                        outerRadius - radius * cos(degreesToRadians(degrees))
            }
        }
    }

    private fun setItemHeight(height: Float) {
        // An unchanged height skips recomputing the label and a layout pass.
        if (itemHeight == height) return

        itemHeight = height

        // The label is half an item tall, so it fits inside a large star that is two items tall.
        textPaint.textSize = itemHeight / 2f

        // Centres "100" across a large star, which is two item widths wide; offsetY puts the
        // baseline 1.25 item heights down, so the half-item-tall text sits about mid-height in the
        // star.
        val offsetX = itemWidth - textPaint.measureText("100") / 2f
        val offsetY = itemHeight * 1.25f
        largeTextOffset = offsetX to offsetY

        // Only layout is requested here, unlike the count setter, which also invalidates.
        requestLayout()
    }

    /**
     * Paints shared by every instance; only the copy of textPaintBase is ever changed per view,
     * and the others are used as they are.
     */
    companion object {
        private val textPaintBase = Paint().apply {
            style = Paint.Style.FILL
            color = Color.BLACK
            textSize = 16f
            isAntiAlias = true
            typeface = Typeface.DEFAULT
        }
        /**
         * Fill for the small stars; largeFillPaint below fills the hundred stars, and both are
         * drawn under strokePaint's antialiased outline.
         */
        private val fillPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.rgb(250, 220, 12)
        }
        private val largeFillPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.rgb(240, 248, 255)
        }
        private val strokePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.BLACK
            strokeWidth = 1f
            isAntiAlias = true
        }
    }
}
