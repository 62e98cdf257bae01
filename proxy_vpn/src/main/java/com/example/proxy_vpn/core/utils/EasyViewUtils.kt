package com.example.proxy_vpn.core.utils

import android.content.Context
import android.util.TypedValue

/**
 * Converts dp and sp values to pixels using a context's display metrics, and returns 0 when the
 * context is null.
 */
object EasyViewUtils {
    fun dp2px(context: Context?, dpValue: Float): Float {
        return context?.let { TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue, it.resources.displayMetrics)
        } ?: 0f
    }

    /**
     * Takes whole sp values only, while dp2px accepts fractions.
     */
    fun sp2px(context: Context?, spValue: Int): Float {
        return context?.let { TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            spValue.toFloat(), it.resources.displayMetrics)
        } ?: 0f
    }
}
