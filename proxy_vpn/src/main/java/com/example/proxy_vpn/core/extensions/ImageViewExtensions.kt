package com.example.proxy_vpn.core.extensions

import android.widget.ImageView
import coil.load
import com.example.proxy_vpn.R

/**
 * flag is the image link the servers API sends. Null, blank or a failed load shows the globe.
 */
fun ImageView.loadFlags(flag: String?) {
    load(flag) {
        crossfade(true)
        placeholder(R.drawable.ic_globe_alt)
        error(R.drawable.ic_globe_alt)
    }
}
