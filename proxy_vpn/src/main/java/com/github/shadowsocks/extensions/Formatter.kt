/*
 * Formats byte counts and millisecond durations into English-locale display strings.
 */
package com.github.shadowsocks.extensions

import java.util.Locale

private const val kb: Int = 1024
private const val mb = kb * 1024
private const val gb = mb * 1024

/**
 * Scales by powers of 1024 and rounds to whole units: 1536 gives "2 KB", or "12 Kb" with inBits,
 * since 12288 bits / 1024 = 12.
 */
fun formatSpeed(value: Long, inBits: Boolean = false): String {
    val value = if (inBits) value.toDouble() * 8 else value.toDouble()
    return when {
        value < kb -> String.format(Locale.ENGLISH, "%.0f ${if (!inBits) "B" else "b"}", value)
        value < mb -> String.format(Locale.ENGLISH, "%.0f K${if (!inBits) "B" else "b"}", value / kb)
        value < gb -> String.format(Locale.ENGLISH, "%.0f M${if (!inBits) "B" else "b"}", value / mb)
        else -> String.format(Locale.ENGLISH, "%.0f G${if (!inBits) "B" else "b"}", value / gb)
    }
}

/**
 * Splits milliseconds into zero-padded hours, minutes and seconds, with hours not capped at 24:
 * 3723000 gives "01 : 02 : 03".
 */
fun formatTime(elapsedTime: Long): String {
    val hours = elapsedTime / (60 * 60 * 1000)
    val minutes = (elapsedTime % (60 * 60 * 1000)) / (60 * 1000)
    val seconds = (elapsedTime % (60 * 1000)) / 1000
    return String.format(Locale.ENGLISH, "%02d : %02d : %02d", hours, minutes, seconds)
}

/**
 * Shows the two largest units, dropping seconds once hours appear: 3725000 gives "1 hr 2 min" and
 * 65000 gives "1 min 5 sec".
 */
fun Long.formatToTime(): String {
    val seconds = this / 1000
    val minutes = (seconds / 60)
    val hours = (minutes / 60)
    return when {
        hours > 0 -> {
            "$hours hr ${minutes % 60} min"
        }

        minutes > 0 -> {
            "$minutes min ${seconds % 60} sec"
        }

        else -> {
            "$seconds sec"
        }
    }
}
