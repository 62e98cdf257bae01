/*
 * Drives a once-per-second time display. startTimer picks the mode from the premium flag. Premium
 * users count up without limit through a self-reposting main-looper runnable, while others count
 * down from the limit with a CountDownTimer and get a finish callback. Both modes report through
 * formatTime, and stopTimer cancels whichever one is running.
 */
package com.calnotec.ndproxy.presentation.services

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

class Timer(private val isPremiumUser: Boolean = false, private val regularUserTimeLimit: Long = 15 * 60 * 1000 * 1000) {

    /**
     * Bound to the main looper, so count-up ticks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var countDownTimer: CountDownTimer? = null
    private var runnable: Runnable? = null

    /**
     * onFinish is used only in countdown mode, because count-up mode never ends by itself.
     */
    fun startTimer(onTick: (String) -> Unit, onFinish: () -> Unit) {
        if (isPremiumUser) {
            startUnlimitedTimer(onTick)
        } else {
            startLimitedTimer(onTick, onFinish)
        }
    }

    private fun startLimitedTimer(onTick: (String) -> Unit, onFinish: () -> Unit) {
        countDownTimer = object : CountDownTimer(regularUserTimeLimit, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val formattedTime = formatTime(millisUntilFinished)
                onTick(formattedTime)
            }

            override fun onFinish() {
                // Invoke the callback, not this overridden member
                onFinish.invoke()
            }
        }.start()
    }

    private fun startUnlimitedTimer(onTick: (String) -> Unit) {
        // Captured once so each tick measures from the start, rather than adding up delays.
        val startTime = System.currentTimeMillis()
        runnable = object : Runnable{

            override fun run() {
                val elapsedMillis = System.currentTimeMillis() - startTime
                val formattedTime = formatTime(elapsedMillis)

                // Update the UI with the elapsed time
                onTick(formattedTime)

                // Reposting keeps the loop alive until stopTimer removes this runnable.
                handler.postDelayed(this, 1000)
            }
        }.apply {
            // The first tick arrives after one second, not immediately.
            handler.postDelayed(this, 1000)
        }
    }


    fun stopTimer(){
        // The null checks let this run in either mode, touching only the timer that was started.
        countDownTimer?.cancel()
        runnable?.let { handler.removeCallbacks(it) }
    }

    private fun formatTime(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        // For example, 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds,
        // which is "01 : 02 : 05". Hours are never wrapped.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format("%02d : %02d : %02d", hours, minutes, seconds)
    }
}
