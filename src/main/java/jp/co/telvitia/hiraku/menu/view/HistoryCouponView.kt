/*
 * Draws a coupon badge: a rectangle with a centered label plus, when paid is true, a circle with a
 * second label, all turned 45° counterclockwise about the view's center. onMeasure picks a mostly
 * square size, onLayout turns that size into cached geometry and a text size, and onDraw replays
 * those cached values. The expiring and paid flags only choose the fill color and whether the
 * circle is drawn.
 */
package jp.co.telvitia.hiraku.menu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import jp.co.telvitia.hiraku.R
import kotlin.math.min
import kotlin.math.sqrt

/** 利用券用View。カスタム属性に expiring(有効期限間近か) と paid(有料か) を持つ。 */
class HistoryCouponView : View {
    /**
     * Equal values return early, so re-assigning the current value requests no layout pass or
     * redraw.
     */
    var expiring = false
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }
    var paid = true
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
            invalidate()
        }

    private val labelText: String = context.getText(R.string.history_summary_coupon_label).toString()
    private val paidText: String = context.getText(R.string.history_summary_coupon_paid).toString()

    /**
     * Copied from the shared textPaintBase, so setting textSize in onLayout changes only this
     * view.
     */
    private val textPaint = Paint().also {
        it.set(textPaintBase)
    }
    private val couponRect = RectF()
    private val labelTextPosition = PointF()
    private val paidCircleCenter = PointF()
    private var paidCircleRadius = 0.0f
    private val paidTextPosition = PointF()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Geometry is rebuilt only when the bounds change, since nothing below reads expiring or
        // paid.
        if (changed) {
            val sqrt2 = sqrt(2.0f)
            val width = (right - left).toFloat()
            val height = (bottom - top).toFloat()
            // The rectangle spans three squares and the circle ends 0.9 squares past it; width 100
            // gives squareSide ≈ 30.05 and textSize ≈ 27.0.
            val squareSide = width / (2 * sqrt2 + 0.5f)

            val textSize = 0.9f * squareSide
            textPaint.textSize = textSize

            val centerY = height / 2.0f
            // ascent is negative, so this puts the middle of the ascent-to-descent span on
            // centerY.
            val textBaseline = centerY - (textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent) / 2.0f

            // Negative for any positive width: width 100 gives ≈ −20.7, so the rectangle runs from
            // x ≈ −5.7 to 84.5 before the rotation in onDraw.
            val horizontalPadding = (1.0f - sqrt2) * width / 2.0f

            couponRect.set(
                horizontalPadding + squareSide * 0.5f,
                (height - squareSide) / 2.0f,
                horizontalPadding + squareSide * 3.5f,
                (height + squareSide) / 2.0f,
            )
            val labelTextWidth = textPaint.measureText(labelText)
            // Centered on the rectangle using the measured label width.
            labelTextPosition.set(couponRect.centerX() - labelTextWidth / 2.0f, textBaseline)

            paidCircleCenter.set(horizontalPadding + squareSide * 3.9f, centerY)
            paidCircleRadius = squareSide * 0.5f
            // Offset by half the text size instead of a measured width, so paidText is centered
            // only if it is about textSize wide.
            paidTextPosition.set(paidCircleCenter.x - textSize / 2.0f, textBaseline)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Side in pixels used when neither dimension is constrained.
        val defaultOuterWidth = 100
        val wSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val wSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val hSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        // Prefers a square: an EXACTLY side is kept, an AT_MOST side is capped by the other spec
        // size, and a free side copies the other; width EXACTLY 200 with height AT_MOST 150 gives
        // 200×150, and with height UNSPECIFIED gives 200×200.
        val (width, height) = when {
            wSpecMode == MeasureSpec.EXACTLY && hSpecMode == MeasureSpec.EXACTLY -> {
                wSpecSize to hSpecSize
            }
            wSpecMode == MeasureSpec.EXACTLY -> {
                if (hSpecMode == MeasureSpec.AT_MOST) {
                    wSpecSize to min(wSpecSize, hSpecSize)
                } else {
                    wSpecSize to wSpecSize
                }
            }
            hSpecMode == MeasureSpec.EXACTLY -> {
                if (wSpecMode == MeasureSpec.AT_MOST) {
                    min(wSpecSize, hSpecSize) to hSpecSize
                } else {
                    hSpecSize to hSpecSize
                }
            }
            wSpecMode == MeasureSpec.AT_MOST && hSpecMode == MeasureSpec.AT_MOST -> {
                val outerSide = min(wSpecSize, hSpecSize)
                outerSide to outerSide
            }
            wSpecMode == MeasureSpec.AT_MOST -> wSpecSize to wSpecSize
            hSpecMode == MeasureSpec.AT_MOST -> hSpecSize to hSpecSize
            else -> {
                defaultOuterWidth to defaultOuterWidth
            }
        }

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        // All later draws use this rotated frame; each fill comes before its 1px outline so the
        // stroke stays visible.
        canvas.rotate(-45.0f, width / 2.0f, height / 2.0f)
        canvas.drawRect(couponRect, if (expiring) expiringFillPaint else normalFillPaint)
        canvas.drawRect(couponRect, strokePaint)
        canvas.drawText(labelText, labelTextPosition.x, labelTextPosition.y, textPaint)

        if (paid) {
            canvas.drawCircle(paidCircleCenter.x, paidCircleCenter.y, paidCircleRadius, paidFillPaint)
            canvas.drawCircle(paidCircleCenter.x, paidCircleCenter.y, paidCircleRadius, strokePaint)
            canvas.drawText(paidText, paidTextPosition.x, paidTextPosition.y, textPaint)
        }
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Defaults are the current field values, so absent attributes leave expiring false and
        // paid true.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.HistoryCouponView,
            defStyleAttr,
            0
        ).also {
            expiring = it.getBoolean(R.styleable.HistoryCouponView_expiring, expiring)
            paid = it.getBoolean(R.styleable.HistoryCouponView_paid, paid)
            it.recycle()
        }
    }

    /**
     * Paints shared by every instance and never modified; onLayout only sets textSize on each
     * view's own copy of textPaintBase.
     */
    companion object {
        private val normalFillPaint = Paint().also {
            it.style = Paint.Style.FILL
            it.color = Color.rgb(0xff, 0xff, 0x00)
        }
        private val expiringFillPaint = Paint().also {
            it.style = Paint.Style.FILL
            it.color = Color.rgb(0xff, 0x40, 0x40)
        }
        private val paidFillPaint = Paint().also {
            it.style = Paint.Style.FILL
            it.color = Color.rgb(0xff, 0x80, 0x00)
        }
        private val strokePaint = Paint().also {
            it.style = Paint.Style.STROKE
            it.color = Color.BLACK
            it.strokeWidth = 1.0f
            it.isAntiAlias = true
        }
        private val textPaintBase = Paint().also {
            it.style = Paint.Style.FILL
            it.color = Color.BLACK
            it.textSize = 16.0f
            it.isAntiAlias = true
            it.typeface = Typeface.DEFAULT
        }
    }
}
