package com.calnotec.ndproxy.data.remote

import android.content.Context
import android.util.Log

/**
 * Records an app event. No analytics backend is part of the app, so events go to the log.
 */
fun Context.postAnalytics(event: String) {
    Log.i("Analytics", "$packageName $event")
}
