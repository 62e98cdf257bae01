/*
 * Contract for a timer that reports formatted time updates and signals when time runs out.
 */
package com.github.shadowsocks.bg

interface TimerListener {

    fun startListening(time: (timePassed: String) -> Unit, onTimeEnded: () -> Unit)
    fun stopListening()

}
