/*
 * Parses DNS server lists, IP addresses and integers, and formats byte counts as short,
 * tab-aligned size strings in powers of 1024.
 */
package com.calnotec.ndproxy.presentation.utilz.extensions

fun getVpnDnsServers(vpnDns: String): List<String> =
    vpnDns.split(",").filter { isPureIpAddress(it) }

fun isPureIpAddress(value: String) = isIpv4Address(value) || isIpv6Address(value)

fun isIpv4Address(value: String) =
    value.matches(Regex("^([01]?[0-9]?[0-9]|2[0-4][0-9]|25[0-5])\\.([01]?[0-9]?[0-9]|2[0-4][0-9]|25[0-5])\\.([01]?[0-9]?[0-9]|2[0-4][0-9]|25[0-5])\\.([01]?[0-9]?[0-9]|2[0-4][0-9]|25[0-5])\$"))

fun isIpv6Address(value: String): Boolean {
    var modifiedValue = value

    // Strip the surrounding brackets of a bracketed address such as "[::1]"
    if (value.indexOf("[") == 0 && value.lastIndexOf("]") > 0) {
        val dropValue = value.drop(1)
        // Cuts from the last "]" on: "[::1]:53" → "::1]:53" (length 7, "]" at 3) → dropLast(4) →
        // "::1".
        modifiedValue = dropValue.dropLast(dropValue.length - dropValue.lastIndexOf("]"))
    }

    // Accepts forms with one "::" compression or exactly eight full groups. No embedded IPv4 tail.
    return modifiedValue.matches(Regex("^((?:[0-9A-Fa-f]{1,4}))?((?::[0-9A-Fa-f]{1,4}))*::((?:[0-9A-Fa-f]{1,4}))?((?::[0-9A-Fa-f]{1,4}))*|((?:[0-9A-Fa-f]{1,4}))((?::[0-9A-Fa-f]{1,4})){7}\$"))
}

private fun isCoreDNSAddress(it: String) =
    it.startsWith("https") || it.startsWith("tcp") || it.startsWith("quic")

/**
 * Gives default for null or unparsable text, e.g. "12a" logs a stack trace and returns default.
 */
fun parseInt(value: String?, default: Int): Int {
    if (value == null) return default

    var result = default
    try {
        result = value.toInt()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return result
}

const val threshold = 1000
const val divisor = 1024f

fun Long.toSpeedString(): String {
    return "${toTrafficString()}/s"
}

/**
 * Divides by 1024 while the value is 1000 or more, one unit per step. 1536 → 1.5 → "1.50\t KB",
 * and 123456 → 120.56 → "120\t KB".
 */
fun Long.toTrafficString(): String {
    if (this == 0L) {
        return "\t\t\t0\t  B"
    }
    if (this < threshold) {
        return "${toFloat().toShortString()}\t  B"
    }
    var value = this / divisor
    if (value < threshold) {
        return "${value.toShortString()}\t KB"
    }
    value /= divisor
    if (value < threshold) {
        return "${value.toShortString()}\t MB"
    }
    value /= divisor
    if (value < threshold) {
        return "${value.toShortString()}\t GB"
    }
    value /= divisor
    if (value < threshold) {
        return "${value.toShortString()}\t TB"
    }
    value /= divisor
    // Values of 1000 PB or more show as "∞".
    return if (value < threshold) {
        "${value.toShortString()}\t PB"
    } else "∞"
}

private fun Float.toShortString(): String {
    // Keeps at most four characters, so extra digits are cut off, not rounded: 999.99 → "999." →
    // "999".
    val string = String.format("%.2f", this)
    if (string.length <= 4) {
        return string
    }
    val substring = string.substring(0, 4)
    if (substring.endsWith(".")) {
        return substring.removeSuffix(".")
    }
    return substring
}
