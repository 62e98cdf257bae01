/*
 * Writes a fixed debug log message each time it is invoked as a no-argument callback.
 */
package com.example.proxy_vpn.presentation.fragments.home

import timber.log.Timber

internal object ConnectionCancelLogger : () -> Unit {

    override fun invoke() {
        Timber.d("cancel called!")
    }
}
