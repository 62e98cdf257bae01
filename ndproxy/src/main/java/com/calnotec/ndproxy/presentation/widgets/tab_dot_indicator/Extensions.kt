/*
 * Small Kotlin extensions for the tab dot indicator: ViewPager2 emptiness checks, resizing or
 * repadding a View symmetrically, and an index bounds check for ArrayList.
 */
package com.calnotec.ndproxy.presentation.widgets.tab_dot_indicator

import android.graphics.drawable.Drawable
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import java.util.ArrayList

/**
 * False when no adapter is attached, so a missing adapter counts as not having items.
 */
fun ViewPager2.isNotEmpty() = this.adapter?.let { (it.itemCount > 0) } ?: false

/**
 * False for a null pager or a missing adapter, so only an attached adapter reporting zero items
 * counts as empty.
 */
fun ViewPager2?.isEmpty() = this != null && this.adapter?.itemCount == 0

fun View.setWidth(width: Int) {
    layoutParams.width = width
    requestLayout()
}

/**
 * Accepts 0 through size - 1, so an empty list accepts no index.
 */
fun <T> ArrayList<T>.isInBounds(index: Int) = index in 0 until this.size

fun View.setBackgroundCompat(background: Drawable){
    setBackgroundDrawable(background)
}

fun View.setPaddingHorizontal(padding: Int){
    setPadding(padding, paddingTop, padding, paddingBottom)
}

fun View.setPaddingVertical(padding: Int){
    setPadding(paddingLeft, padding, paddingRight, padding)
}
