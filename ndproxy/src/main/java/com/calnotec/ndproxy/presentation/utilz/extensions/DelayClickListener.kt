/*
 * Click listener that allows one action per 1500 ms by default, ignoring taps that come sooner
 * after the last accepted one.
 */
package com.calnotec.ndproxy.presentation.utilz.extensions

import android.view.View

class DelayClickListener(
    private val delayMillis: Long = 1500,
    private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // With no click yet the gap is huge, so the first tap runs. Taps at t, t+1000 and t+1600
        // run at t and t+1600, because ignored taps leave the timer alone.
        if (now - lastClickTime >= delayMillis) {
            lastClickTime = now
            action(v)
        }
    }
}
