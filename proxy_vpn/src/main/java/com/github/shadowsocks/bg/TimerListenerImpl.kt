/*
 * Runs a one-second tick on the main looper that either counts session time up or counts stored
 * free time down. startListening chooses the mode once, from PrefUtils.isAdsRemoved, and posts a
 * Runnable that reposts itself; the first tick runs immediately, and stopListening removes it.
 * Each tick adds interval to the shared BaseService.elapsedTime. Countdown ticks also save the
 * remaining time and call onTimeEnded once it reaches zero.
 */
package com.github.shadowsocks.bg

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import com.github.shadowsocks.Core
import com.github.shadowsocks.extensions.formatTime
import com.github.shadowsocks.preference.PrefUtils

import timber.log.Timber

class TimerListenerImpl : TimerListener {

    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var startTime = 0L
    /**
     * Tick period in milliseconds; it is also the fixed amount added to BaseService.elapsedTime
     * per tick, whatever time actually passed.
     */
    private val interval = 1000L

    // measuring remaining free time
    private fun measureRemainingTime(timePassed: (timePassed: String) -> Unit, remainingTime: Long) {
        BaseService.elapsedTime += interval
        timePassed(formatTime(remainingTime))
        PrefUtils.freeVpnTime = remainingTime
    }

    // measuring premium user time
    private fun measureTime(timePassed: (timePassed: String) -> Unit) {
        // Stops the service if premium status is lost while a timer started in premium mode is
        // still ticking.
        if (!PrefUtils.isAdsRemoved) {
            Core.stopService()
        }
        BaseService.elapsedTime += interval
        timePassed(formatTime(BaseService.elapsedTime))
    }

    override fun startListening(
        time: (timePassed: String) -> Unit,
        onTimeEnded: () -> Unit
    ) {
        Timber.d("TimerListener: isUserPremium = ${PrefUtils.isAdsRemoved}")
        handler = Handler(Looper.getMainLooper())
        if (PrefUtils.isAdsRemoved) {
            startTime = SystemClock.elapsedRealtime()

            runnable = object : Runnable {
                override fun run() {
                    measureTime(time)
                    handler?.postDelayed(this, interval)
                }
            }

            handler?.post(runnable!!)
        } else {
            if (PrefUtils.freeVpnTime <= 0) {
                Timber.d("TimerListener: free time over")
            }
            startTime = SystemClock.elapsedRealtime()
            runnable = object : Runnable {
                override fun run() {
                    val currentTime = SystemClock.elapsedRealtime()
                    val elapsedTime = currentTime - startTime

                    // Subtracts the real time since the previous tick, so stored free time shrinks
                    // by actual time: 5000 left and 1000 ms passed gives 4000, which is then
                    // saved.
                    val remainingTime = PrefUtils.freeVpnTime - elapsedTime
                    if (remainingTime <= 0) {
                        onTimeEnded.invoke()
                        handler?.removeCallbacks(this)
                    } else {
                        measureRemainingTime(time, remainingTime)
                        // Resetting the base stops the next tick from subtracting the same span
                        // again, because freeVpnTime already had it removed.
                        startTime = SystemClock.elapsedRealtime()
                        handler?.postDelayed(this, interval)
                    }
                }
            }

            handler?.post(runnable!!)
        }
    }

    override fun stopListening() {
        Timber.d("TimerListener: Stop listening")
        // Expects a prior startListening, since runnable is dereferenced with !!.
        handler?.removeCallbacks(runnable!!)
        handler = null
        runnable = null
    }
}
