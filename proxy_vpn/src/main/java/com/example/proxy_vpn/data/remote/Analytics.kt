package com.example.proxy_vpn.data.remote

import android.content.Context
import timber.log.Timber

/**
 * Records an analytics event. No analytics SDK is part of the app, so events go to the log under
 * the tag "Analytics".
 */
fun Context.postAnalytics(event: String) {
    Timber.tag("Analytics").d(event)
}
