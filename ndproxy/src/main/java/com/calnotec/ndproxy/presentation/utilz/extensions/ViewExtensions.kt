/*
 * View helpers for visibility, colour and click handling. The two click variants wrap actions in a
 * listener with a 700 ms or 1500 ms window.
 */
package com.calnotec.ndproxy.presentation.utilz.extensions

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beInVisible() {
    visibility = View.INVISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

/**
 * Sets a plain listener that fires on every tap and replaces any earlier listener.
 */
fun View.click(onClick: () -> Unit) = this.setOnClickListener { onClick() }

fun View.singleClick(action: (View) -> Unit) {
    // Each call makes a new listener with its own timer, replacing any listener set before.
    setOnClickListener(DebouncedClickListener(action = action))
}

fun View.debouncedClick(action: (View) -> Unit) {
    setOnClickListener(DelayClickListener(action = action))
}

/**
 * color is a colour resource id, resolved against this view's context.
 */
fun TextView.setColor(color: Int) =
    this.setTextColor(ContextCompat.getColor(context, color))
