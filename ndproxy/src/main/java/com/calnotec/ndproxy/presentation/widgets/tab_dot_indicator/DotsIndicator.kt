/*
 * Keeps a row of dot views in step with a ViewPager2 and its adapter. attachTo registers an
 * adapter observer and a page callback, then builds the dots. refreshDots adds or removes dots at
 * the end until there is one per item. Scroll offsets pass through pageHelper and come back as
 * pairs of positions. paintDot is the one place a dot's width and colour are set, from a fraction
 * between 0 and 1.
 */
package com.calnotec.ndproxy.presentation.widgets.tab_dot_indicator

import android.animation.ArgbEvaluator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.databinding.DotLayoutBinding
import java.util.ArrayList

/**
 * A row of dots, one per ViewPager2 page. The current page's dot is wider and coloured; while the
 * pager scrolls, width and colour move between the two dots in view. Dots are rebuilt whenever
 * the pager's adapter reports a change, so attach after the adapter is set.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Index i is both the dot for page i and the i-th child view. Adding and removing only at the
     * end keeps the two paired.
     */
    private val dots = ArrayList<ImageView>()
    private var viewPager: ViewPager2? = null
    private val argbEvaluator = ArgbEvaluator()

    private val dotSize = dpToPx(8)
    private val selectedDotWidth = dpToPx(24)
    private val dotSpacing = dpToPx(4)
    private val dotsColor = ContextCompat.getColor(context, R.color.disabled)
    private val selectedDotColor = ContextCompat.getColor(context, R.color.primary)

    private val pageHelper = object : OnPageChangeListenerHelper() {
        // The helper sees the dot count as the page count.
        override val pageCount: Int
            get() = dots.size

        override fun onPageScrolled(selectedPosition: Int, nextPosition: Int, positionOffset: Float) {
            // The two fractions always add up to 1. At offset 0.25 the leaving dot keeps 75% of
            // the selected look and the next dot gets 25%.
            paintDot(selectedPosition, 1f - positionOffset)
            paintDot(nextPosition, positionOffset)
        }

        override fun resetPosition(position: Int) {
            // Fraction 0 returns this dot to the plain look.
            paintDot(position, 0f)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            pageHelper.onPageScrolled(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            // A jump without scroll events (setCurrentItem with smoothScroll false) still
            // repaints.
            paintCurrent()
        }
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        // Only a full data-set change notification rebuilds the dots.
        override fun onChanged() = refreshDots()
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun attachTo(viewPager2: ViewPager2) {
        viewPager = viewPager2
        viewPager2.adapter?.registerAdapterDataObserver(dataObserver)
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        // Builds the dots right away for the adapter's current item count.
        refreshDots()
    }

    private fun refreshDots() {
        val pager = viewPager ?: return
        // The count falls to 0 when isNotEmpty() is false, and that removes every dot.
        val count = if (pager.isNotEmpty()) pager.adapter!!.itemCount else 0
        while (dots.size < count) addDot()
        // Removing from the end of both the list and the children keeps dot indices equal to page
        // indices.
        while (dots.size > count) {
            dots.removeAt(dots.size - 1)
            removeViewAt(childCount - 1)
        }
        // Repaints after any change in count, so the current page still shows as selected.
        paintCurrent()
    }

    private fun paintCurrent() {
        // With no pager attached, nothing is painted.
        val current = viewPager?.currentItem ?: return
        for (i in dots.indices) {
            paintDot(i, if (i == current) 1f else 0f)
        }
    }

    private fun addDot() {
        val dotBinding = DotLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        val dot = dotBinding.dot
        // Reuses the inflated layout params when present, otherwise makes FrameLayout params, then
        // forces both sides to dotSize.
        dot.layoutParams = (dot.layoutParams ?: FrameLayout.LayoutParams(dotSize, dotSize)).apply {
            width = dotSize
            height = dotSize
        }
        dot.setBackgroundCompat(DotsGradientDrawable().apply {
            // A corner radius of half the dot size rounds the dot fully.
            cornerRadius = dotSize / 2f
            setColor(dotsColor)
        })
        // Spacing is padding on each dot's root, so neighbouring dots sit two paddings apart.
        dotBinding.root.setPaddingHorizontal(dotSpacing)
        addView(dotBinding.root)
        dots.add(dot)
    }

    /**
     * fraction 1 is the selected look (wide, selected colour), 0 the plain dot.
     */
    private fun paintDot(index: Int, fraction: Float) {
        // Indices outside the list, such as a next position beyond the last page, are ignored.
        if (!dots.isInBounds(index)) return
        val dot = dots[index]
        // Width grows linearly with the fraction. At density 2, dotSize is 16 px and the selected
        // width is 48 px, so a fraction of 0.5 gives 32 px. The colour blends at the same
        // fraction.
        dot.setWidth((dotSize + (selectedDotWidth - dotSize) * fraction).toInt())
        (dot.background as? DotsGradientDrawable)?.setColor(
            argbEvaluator.evaluate(fraction, dotsColor, selectedDotColor) as Int
        )
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 4 dp at density 2.625
     * is 10.5 and becomes 11.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
}
