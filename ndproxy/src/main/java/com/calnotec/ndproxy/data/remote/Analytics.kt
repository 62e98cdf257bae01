package com.calnotec.ndproxy.data.remote

import android.content.Context
import timber.log.Timber

private const val ANALYTICS_TAG = "Analytics"
private val plantLock = Any()

/**
 * Records an app event. No analytics backend is part of the app, so events go to the log through
 * Timber; a debug tree is planted on first use when none is.
 */
fun Context.postAnalytics(event: String) {
    synchronized(plantLock) {
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }
    Timber.tag(ANALYTICS_TAG).i("%s %s", packageName, event)
}
