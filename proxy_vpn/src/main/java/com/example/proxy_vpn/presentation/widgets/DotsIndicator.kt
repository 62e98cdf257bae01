package com.example.proxy_vpn.presentation.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.example.proxy_vpn.R

/**
 * A row of page dots for a ViewPager2: one dot per page, the current page's dot wider and in the
 * primary colour.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotSize = (8 * resources.displayMetrics.density).toInt()
    private val dotSpacing = (4 * resources.displayMetrics.density).toInt()
    private var viewPager: ViewPager2? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    init {
        orientation = HORIZONTAL
    }

    /**
     * Builds the dots for the pager's adapter (set the adapter and its data first) and follows
     * the pager's page changes from now on.
     */
    fun setViewPager(viewPager: ViewPager2) {
        this.viewPager?.unregisterOnPageChangeCallback(pageCallback)
        this.viewPager = viewPager
        removeAllViews()
        val count = viewPager.adapter?.itemCount ?: 0
        repeat(count) {
            val dot = View(context)
            val params = LayoutParams(dotSize, dotSize)
            params.setMargins(dotSpacing, 0, dotSpacing, 0)
            dot.layoutParams = params
            addView(dot)
        }
        viewPager.registerOnPageChangeCallback(pageCallback)
        select(viewPager.currentItem)
    }

    private fun select(position: Int) {
        for (index in 0 until childCount) {
            val dot = getChildAt(index)
            val selected = index == position
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = dotSize / 2f
                setColor(
                    ContextCompat.getColor(
                        context,
                        if (selected) R.color.primary else R.color.textSecondary
                    )
                )
            }
            dot.layoutParams = (dot.layoutParams as LayoutParams).also {
                it.width = if (selected) dotSize * 3 else dotSize
            }
        }
    }
}
