/*
 * Runs a six-second countdown with one-second ticks that do nothing. When it ends, it hides the
 * progress bar, shows the extra-time text and enables the got-it button.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.os.CountDownTimer
import android.widget.ProgressBar
import android.widget.TextView
import com.example.proxy_vpn.core.extensions.invisible
import com.example.proxy_vpn.core.extensions.visible
import com.google.android.material.button.MaterialButton

class GotItCountdownTimer(
    private val progressBar: ProgressBar,
    private val tvExtraTime: TextView,
    private val gotItButton: MaterialButton,
    private val fragment: HomeFragment
) : CountDownTimer(6000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        progressBar.invisible()
        tvExtraTime.visible()
        gotItButton.isEnabled = true
        // Cancels the timer stored on the fragment, then drops the fragment's reference to it once
        // the countdown is done.
        fragment.timer?.cancel()
        fragment.timer = null
    }
}
