package com.example.proxy_vpn.admob

import android.app.Activity
import com.example.proxy_vpn.core.extensions.hide
import com.example.proxy_vpn.core.extensions.visible
import com.example.proxy_vpn.databinding.GntExitDialogBinding
import com.example.proxy_vpn.databinding.GntLanguagesBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import timber.log.Timber
import android.widget.ImageView
import android.widget.TextView

/**
 * Holds the one native ad the app shows at a time (languages screen, exit sheet).
 */
object NativeAd {
    var admobNativeAd: com.google.android.gms.ads.nativead.NativeAd? = null

    /**
     * The listener for the next load result; a later setResult replaces it.
     */
    private var result: ((Boolean) -> Unit)? = null

    fun setResult(result: (Boolean) -> Unit) {
        this.result = result
    }

    /**
     * Loads a native ad into [admobNativeAd], replacing and destroying the one held before, and
     * reports true to the result listener; a failed load reports false. An empty adId (slot
     * switched off by remote config) loads nothing.
     */
    fun loadAd(activity: Activity, adId: String) {
        if (adId.isEmpty()) {
            result?.invoke(false)
            return
        }
        val adLoader = AdLoader.Builder(activity, adId)
            .forNativeAd { ad ->
                admobNativeAd?.destroy()
                admobNativeAd = ad
                result?.invoke(true)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Timber.d("native ad failed: ${adError.message}")
                    result?.invoke(false)
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun populateNativeAdView(
        nativeAd: com.google.android.gms.ads.nativead.NativeAd,
        binding: GntLanguagesBinding
    ) {
        populate(nativeAd, binding.nativeAdView, binding.primary, binding.body, binding.cta, binding.icon)
    }

    fun populateExitNativeAdView(
        nativeAd: com.google.android.gms.ads.nativead.NativeAd,
        binding: GntExitDialogBinding
    ) {
        populate(nativeAd, binding.nativeAdView, binding.primary, binding.body, binding.cta, binding.icon)
    }

    /**
     * Fills the template views from the ad and registers them with the NativeAdView; a missing
     * body or icon hides its view.
     */
    private fun populate(
        nativeAd: com.google.android.gms.ads.nativead.NativeAd,
        adView: NativeAdView,
        headline: TextView,
        body: TextView,
        callToAction: TextView,
        icon: ImageView
    ) {
        headline.text = nativeAd.headline
        adView.headlineView = headline

        val bodyText = nativeAd.body
        if (bodyText.isNullOrEmpty()) {
            body.hide()
        } else {
            body.text = bodyText
            body.visible()
        }
        adView.bodyView = body

        callToAction.text = nativeAd.callToAction
        adView.callToActionView = callToAction

        val iconDrawable = nativeAd.icon?.drawable
        if (iconDrawable == null) {
            icon.hide()
        } else {
            icon.setImageDrawable(iconDrawable)
            icon.visible()
        }
        adView.iconView = icon

        adView.setNativeAd(nativeAd)
    }
}
