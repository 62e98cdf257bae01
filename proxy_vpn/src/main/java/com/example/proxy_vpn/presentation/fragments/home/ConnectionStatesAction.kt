/*
 * Wraps connection-state handling for the given activity as a no-argument callback.
 */
package com.example.proxy_vpn.presentation.fragments.home

import androidx.fragment.app.FragmentActivity

private fun HomeFragment.connectionStatesAction(activity: FragmentActivity): () -> Unit = {
    handleConnectionStates(activity)
}
