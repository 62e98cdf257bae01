package com.example.proxy_vpn.presentation.fragments.home

import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class ExternalIpChecker {

    /**
     * Checks the externally visible IP address by making an HTTP request to an IP service.
     * The request runs on the IO dispatcher; the result is logged for debugging.
     */
    suspend fun check() {
        // The blocking read runs on Dispatchers.IO; a network failure throws out of check() to the
        // caller.
        val ip = withContext(Dispatchers.IO) {
            URL("https://api.ipify.org").readText()
        }
        Timber.d("NetworkTest: External IP: $ip")
    }
}
