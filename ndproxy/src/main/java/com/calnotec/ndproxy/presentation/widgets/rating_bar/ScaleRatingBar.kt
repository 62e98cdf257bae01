package com.calnotec.ndproxy.presentation.widgets.rating_bar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A row of five stars rated in whole stars. Touching or dragging previews the rating; lifting the
 * finger sets it, the filled stars pop (scale up and back) and the listener is told with
 * fromUser = true. Setting [rating] in code tells the listener with fromUser = false.
 */
class ScaleRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: ScaleRatingBar, rating: Float, fromUser: Boolean)
    }

    private val numStars = 5
    private val defaultStarSize = dpToPx(36f)
    private val starSpacing = dpToPx(8f)

    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#FFC107")
    }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#BDBDBD")
    }
    private val starPath = Path()

    private var listener: OnRatingChangeListener? = null
    private var previewRating: Float? = null
    private var popScale = 1f
    private var popAnimator: ValueAnimator? = null

    var rating: Float = 0f
        set(value) {
            val clamped = value.coerceIn(0f, numStars.toFloat())
            if (clamped == field) return
            field = clamped
            invalidate()
            listener?.onRatingChange(this, clamped, false)
        }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth =
            (numStars * defaultStarSize + (numStars - 1) * starSpacing).toInt() + paddingLeft + paddingRight
        val desiredHeight = defaultStarSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    private fun starSize(): Float {
        val availableWidth = (width - paddingLeft - paddingRight - (numStars - 1) * starSpacing) / numStars
        val availableHeight = (height - paddingTop - paddingBottom).toFloat()
        return min(defaultStarSize, min(availableWidth, availableHeight)).coerceAtLeast(0f)
    }

    /** Left edge of the first star; the row is centred in the view. */
    private fun rowStart(size: Float): Float {
        val rowWidth = numStars * size + (numStars - 1) * starSpacing
        return paddingLeft + (width - paddingLeft - paddingRight - rowWidth) / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = starSize()
        if (size <= 0f) return
        val shown = previewRating ?: rating
        val start = rowStart(size)
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until numStars) {
            val filled = i < shown
            val centerX = start + i * (size + starSpacing) + size / 2f
            val scale = if (filled && previewRating == null) popScale else 1f
            // 0.85 leaves room for the pop inside the view's bounds.
            buildStar(centerX, centerY, size / 2f * 0.85f * scale)
            canvas.drawPath(starPath, if (filled) filledPaint else emptyPaint)
        }
    }

    private fun buildStar(centerX: Float, centerY: Float, outerRadius: Float) {
        val innerRadius = outerRadius * 0.45f
        starPath.reset()
        for (point in 0 until 10) {
            val radius = if (point % 2 == 0) outerRadius else innerRadius
            val angle = -PI / 2 + point * PI / 5
            val x = centerX + (radius * cos(angle)).toFloat()
            val y = centerY + (radius * sin(angle)).toFloat()
            if (point == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    /** Whole stars up to the touch point, at least one. */
    private fun ratingAt(x: Float): Float {
        val size = starSize()
        if (size <= 0f) return 0f
        val position = (x - rowStart(size) + starSpacing / 2f) / (size + starSpacing)
        return ceil(position).coerceIn(1f, numStars.toFloat())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                previewRating = ratingAt(event.x)
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                val newRating = ratingAt(event.x)
                previewRating = null
                performClick()
                if (newRating != rating) {
                    // Set directly so the listener hears this change once, as a user change.
                    setUserRating(newRating)
                } else {
                    invalidate()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                previewRating = null
                invalidate()
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    private fun setUserRating(newRating: Float) {
        val oldListener = listener
        listener = null
        rating = newRating
        listener = oldListener
        pop()
        listener?.onRatingChange(this, rating, true)
    }

    private fun pop() {
        popAnimator?.cancel()
        popAnimator = ValueAnimator.ofFloat(1.15f, 1f).apply {
            duration = 200
            addUpdateListener {
                popScale = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        popAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density
}
