/*
 * Turns byte counts and millisecond durations into display strings. The speed formatters scale by
 * powers of 1024 and can convert bytes to bits first. formatTime splits milliseconds into
 * zero-padded hours, minutes and seconds. Locale.ENGLISH keeps the digits Latin on any device
 * locale.
 */
package com.calnotec.ndproxy.domain.extensions

import java.util.Locale

private const val KB = 1024
private const val MB = KB * 1024
private const val GB = MB * 1024

/**
 * Bits are still scaled by 1024. %.0f rounds, so 1536 gives "2 KB/s", and with inBits it becomes
 * 12288, giving "12 Kb/s".
 */
fun formatSpeedPerSec(value: Long, inBits: Boolean = false): String {
    var speed = value.toDouble()
    if (inBits) speed *= 8.0
    val unit = if (inBits) "b" else "B"
    return when {
        speed < KB -> String.format(Locale.ENGLISH, "%.0f $unit/s", speed)
        speed < MB -> String.format(Locale.ENGLISH, "%.0f K$unit/s", speed / KB)
        speed < GB -> String.format(Locale.ENGLISH, "%.0f M$unit/s", speed / MB)
        else -> String.format(Locale.ENGLISH, "%.0f G$unit/s", speed / GB)
    }
}

/**
 * Same scaling and rounding as formatSpeedPerSec, without the "/s" suffix.
 */
fun formatSpeed(value: Long, inBits: Boolean = false): String {
    var speed = value.toDouble()
    if (inBits) speed *= 8.0
    val unit = if (inBits) "b" else "B"
    return when {
        speed < KB -> String.format(Locale.ENGLISH, "%.0f $unit", speed)
        speed < MB -> String.format(Locale.ENGLISH, "%.0f K$unit", speed / KB)
        speed < GB -> String.format(Locale.ENGLISH, "%.0f M$unit", speed / MB)
        else -> String.format(Locale.ENGLISH, "%.0f G$unit", speed / GB)
    }
}

/**
 * 3,725,000 ms gives "01 : 02 : 05". Hours have no cap, so past 99 the field grows wider.
 */
fun formatTime(elapsedTime: Long): String {
    val hours = elapsedTime / 3_600_000
    val minutes = (elapsedTime % 3_600_000) / 60_000
    val seconds = (elapsedTime % 60_000) / 1000
    return String.format(Locale.ENGLISH, "%02d : %02d : %02d", hours, minutes, seconds)
}
