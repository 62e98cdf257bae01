/*
 * Gives today's date as day/month/year text and counts the days since the first launch date stored
 * in preferences.
 */
package com.example.proxy_vpn.core.utils

import com.github.shadowsocks.preference.PrefUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateManager {

    fun getDate(): String {
        val completeDate = Calendar.getInstance().time
        val dt = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val formattedDate = dt.format(completeDate)
        return formattedDate
    }

    fun getDayOffset(): Int {
        val date = PrefUtils.firstLaunchDate
        // A stored zero means no first launch was recorded, which gives day 1; otherwise the
        // result is whole elapsed days plus one, so 36 hours after launch gives day 2.
        if (date == 0L) {
            return 1
        } else {
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - date).toInt() + 1
        }
    }
}
