/*
 * Draws an analog clock face with 60 ticks, the numbers 1 to 12, hour and minute hands and an
 * optional second hand. onSizeChanged derives the centre, the radius and every stroke width and
 * text size from the view size, and onDraw uses those values. Nothing is placed correctly until a
 * size has been assigned. setTime stores the time and requests a redraw only when something
 * changed.
 */
package jp.co.telvitia.hiraku.menu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class ClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var cx = 0f
    private var cy = 0f
    /**
     * Centre and radius stay 0 until onSizeChanged runs.
     */
    private var radius = 0f

    private var hour = 0
    private var minute = 0
    private var second: Int? = null  // null のときは秒針を描画しない

    // 描画用ペイント
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        style = Paint.Style.STROKE
    }
    /**
     * Copies of backgroundPaint take its dark gray stroke style; their widths are set separately
     * in onSizeChanged.
     */
    private val shortTicksPaint = Paint(backgroundPaint)
    private val longTicksPaint = Paint(backgroundPaint)
    private val numberPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }

    private val shortHandPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.RED
        strokeCap = Paint.Cap.ROUND
    }
    private val longHandPaint = Paint(shortHandPaint).apply {
        color = Color.BLUE
    }
    private val secondHandPaint = Paint(shortHandPaint).apply {
        color = Color.GREEN
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        cx = w / 2f
        cy = h / 2f
        // Radius is 90% of half the shorter side. A 400×600 view gives a radius of 180, and the
        // face stroke becomes 180 × 0.037 / 2 ≈ 3.3 px.
        radius = min(w, h) / 2f * 0.9f

        backgroundPaint.strokeWidth = radius * 0.037f / 2f

        shortTicksPaint.strokeWidth = radius * 0.006f / 2f
        longTicksPaint.strokeWidth = radius * 0.018f / 2f

        numberPaint.textSize = radius * 0.18f

        shortHandPaint.strokeWidth = radius * 0.05f / 2f
        longHandPaint.strokeWidth = radius * 0.037f / 2f
        secondHandPaint.strokeWidth = radius * 0.024f / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawFace(canvas)
        drawTicks(canvas)
        drawNumbers(canvas)
        // Without seconds, the hour and minute hands are placed as if the second were 0.
        val s = second ?: 0
        // Canvas angle 0 points to 3 o'clock and grows clockwise, so 90 is subtracted to start at
        // 12. At 15:30 this gives (15.5 / 12) × 360 − 90 = 375, which is the same direction as
        // 15°, so a 0–23 hour still works.
        val hourAngle = ((hour + minute / 60f + s / 3600f) / 12f) * 360f - 90f
        drawHand(canvas, hourAngle, radius * 0.6f, shortHandPaint)
        val minuteAngle = ((minute + s / 60f) / 60f) * 360f - 90f
        drawHand(canvas, minuteAngle, radius * 0.9f, longHandPaint)
        second?.let { drawHand(canvas, (it / 60f) * 360f - 90f, radius * 0.95f, secondHandPaint) }
        // The small circle is drawn last so it covers the point where the hands meet.
        canvas.drawCircle(cx, cy, radius * 0.015f, backgroundPaint)
    }

    fun setTime(hour: Int, minute: Int, second: Int?) {
        // Skipping unchanged values means a caller polling every 200 ms causes about one redraw
        // per second.
        if (this.hour != hour || this.minute != minute || this.second != second) {
            this.hour = hour
            this.minute = minute
            this.second = second
            invalidate()
        }
    }

    private fun drawFace(canvas: Canvas) {
        canvas.drawCircle(cx, cy, radius, backgroundPaint)
    }

    private fun drawTicks(canvas: Canvas) {
        for (i in 0 until 60) {
            // No 90° offset is needed here: the 60 ticks are symmetric, and i = 0 lands on the 3
            // o'clock hour mark.
            val angle = Math.toRadians(i * 6.0)
            val isHour = (i % 5 == 0)
            val inner = radius * (if (isHour) 0.85f else 0.92f)
            val x1 = cx + inner * cos(angle).toFloat()
            val y1 = cy + inner * sin(angle).toFloat()
            val x2 = cx + radius * cos(angle).toFloat()
            val y2 = cy + radius * sin(angle).toFloat()
            val p = if (isHour) longTicksPaint else shortTicksPaint
            canvas.drawLine(x1, y1, x2, y2, p)
        }
    }

    private fun drawNumbers(canvas: Canvas) {
        val r = radius * 0.72f
        for (n in 1..12) {
            val angle = Math.toRadians(n * 30.0 - 90.0)
            val x = cx + r * cos(angle).toFloat()
            // drawText places the baseline at y, so adding a third of the text size lowers the
            // digits to sit roughly centred on the circle of radius 0.72 × radius. CENTER
            // alignment centres them horizontally.
            val y = cy + r * sin(angle).toFloat() + (numberPaint.textSize / 3f)
            canvas.drawText(n.toString(), x, y, numberPaint)
        }
    }

    private fun drawHand(canvas: Canvas, angleDeg: Float, length: Float, paint: Paint) {
        val angle = Math.toRadians(angleDeg.toDouble())
        val x = cx + length * cos(angle).toFloat()
        val y = cy + length * sin(angle).toFloat()
        canvas.drawLine(cx, cy, x, y, paint)
    }
}
