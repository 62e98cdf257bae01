/*
 * Spacer view whose height is always the platform "status_bar_height" dimension, while its width
 * follows the parent's measure spec.
 */
package com.calnotec.ndproxy.presentation.utilz.custom_views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View

class StatusBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = getStatusBarHeight(resources)
        setMeasuredDimension(width, height)
    }

    companion object {
        /**
         * Returns 0 when the platform has no such resource.
         */
        fun getStatusBarHeight(r: Resources): Int {
            val resourceId = r.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) r.getDimensionPixelSize(resourceId) else 0
        }
    }
}
