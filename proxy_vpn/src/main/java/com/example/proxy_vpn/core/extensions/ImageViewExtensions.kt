package com.example.proxy_vpn.core.extensions

import android.widget.ImageView
import coil.load
import com.example.proxy_vpn.R

/**
 * flag is what the servers API sends: an image URL, or a country code that is turned into the
 * flag image link the project uses for codes. Null or blank shows the globe; a failed load shows
 * it too.
 */
fun ImageView.loadFlags(flag: String?) {
    if (flag.isNullOrBlank()) {
        load(R.drawable.ic_globe_alt)
        return
    }
    val link = if (flag.startsWith("http://") || flag.startsWith("https://")) {
        flag
    } else {
        "https://cdn.jsdelivr.net/gh/hjnilsson/country-flags@master/png250px/${flag.lowercase()}.png"
    }
    load(link) {
        crossfade(true)
        placeholder(R.drawable.ic_globe_alt)
        error(R.drawable.ic_globe_alt)
    }
}
