/*
 * Draws a centred row of five star shapes and turns a finger lift into a whole-star rating.
 * onMeasure asks for room for every star at its default size, and starSize then shrinks the stars
 * to fit the real width and height. onDraw and ratingAt both use starSize and rowStart, so the
 * drawn stars and the touch areas line up. The rating is private to the view and reaches callers
 * only through the listener.
 */
package com.calnotec.ndproxy.presentation.widgets.rating_bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.calnotec.ndproxy.R
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A row of five stars rated in whole stars: lifting the finger sets the rating up to the touched
 * star and tells the listener with fromUser = true.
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
        color = ContextCompat.getColor(context, R.color.accent)
    }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.disabled)
    }
    private val starPath = Path()

    private var listener: OnRatingChangeListener? = null
    private var rating = 0f

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example at density 2: stars of 72 px and gaps of 16 px need 5*72 + 4*16 = 424 px plus
        // padding. resolveSize lets an exact or at-most spec from the parent override this.
        val desiredWidth =
            (numStars * defaultStarSize + (numStars - 1) * starSpacing).toInt() + paddingLeft + paddingRight
        val desiredHeight = defaultStarSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    private fun starSize(): Float {
        // This is the width each star gets once the four gaps are taken out. The result is capped
        // at defaultStarSize, so a wide view centres normal-size stars instead of enlarging them.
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
        // A view with no room left inside its padding draws nothing.
        if (size <= 0f) return
        val start = rowStart(size)
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until numStars) {
            val centerX = start + i * (size + starSpacing) + size / 2f
            buildStar(centerX, centerY, size / 2f)
            // Star i is filled while i < rating, so a rating of 3 fills indices 0, 1 and 2.
            canvas.drawPath(starPath, if (i < rating) filledPaint else emptyPaint)
        }
    }

    private fun buildStar(centerX: Float, centerY: Float, outerRadius: Float) {
        // Inner corners sit at 0.45 of the outer radius, which sets how deep the points are cut.
        val innerRadius = outerRadius * 0.45f
        starPath.reset()
        for (point in 0 until 10) {
            val radius = if (point % 2 == 0) outerRadius else innerRadius
            // Starting at -π/2 puts the first outer point straight up. The ten points are 36
            // degrees apart and alternate between outer and inner.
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
        // Adding half a gap splits each gap between its two neighbours. Example with rowStart 0,
        // size 72 and spacing 16: x = 80 gives 88/88 = 1.0, so 1 star, while x = 81 gives just
        // over 1, which ceil makes 2. coerceIn turns touches left of the row into 1 and touches
        // past its end into 5.
        val position = (x - rowStart(size) + starSpacing / 2f) / (size + starSpacing)
        return ceil(position).coerceIn(1f, numStars.toFloat())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // Only ACTION_UP sets the rating. Returning true for every event while enabled, DOWN
        // included, keeps the gesture coming here, so the UP arrives.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            rating = ratingAt(event.x)
            invalidate()
            // performClick runs any click listener and sends the accessibility click event before
            // the rating listener is called.
            performClick()
            listener?.onRatingChange(this, rating, true)
        }
        return true
    }

    /**
     * Unlike the dot indicator's conversion, this one keeps the fraction and does not round.
     */
    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density
}
