package com.example.proxy_vpn.presentation.fragments.home

import android.app.Activity

internal class HandleConnectionStatesRetry(
    private val fragment: HomeFragment,
    private val activity: Activity
) : () -> Unit {

    /**
     * Retry reruns the connection-state handling on the given activity.
     */
    override fun invoke() {
        // handleConnectionStates is HomeFragment's, with the activity as its argument
        fragment.handleConnectionStates(activity)
    }
}
