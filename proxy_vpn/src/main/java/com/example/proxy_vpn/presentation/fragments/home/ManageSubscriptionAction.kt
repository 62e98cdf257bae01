/*
 * Builds the click handler for the drawer's subscription item. It closes the start drawer, then
 * opens subscription management through a Utils extension, but only while the fragment has an
 * activity.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.view.View
import androidx.core.view.GravityCompat
import com.example.proxy_vpn.core.utils.Utils
import com.example.proxy_vpn.databinding.FragmentHomeBinding

private fun HomeFragment.manageSubscriptionAction(binding: FragmentHomeBinding): (View) -> Unit = {
    binding.drawerLayout.closeDrawer(GravityCompat.START)
    activity?.let { safeActivity ->
        with(Utils) {
            safeActivity.gotoManageSubscription()
        }
    }
}
