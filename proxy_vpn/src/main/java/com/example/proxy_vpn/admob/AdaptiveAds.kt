/*
 * Sizes an anchored adaptive banner to the full screen width, measured in density-independent
 * pixels.
 */
package com.example.proxy_vpn.admob

import android.content.Context

import com.google.android.gms.ads.AdSize

class AdaptiveAds(private val context: Context) {

    fun getAdSize(): AdSize {
        val display = context.resources
            .displayMetrics
        val adWidthPixels = display.widthPixels.toFloat()
        // Example: 1080 px at density 2.75 gives 392 dp once the fraction is truncated.
        val adWidth = (adWidthPixels / display.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context,
            adWidth
        )
    }
}
