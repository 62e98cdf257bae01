/*
 * Closes the start-side drawer and immediately opens the privacy policy through Utils with the
 * host activity, with no navigation delay.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.view.View
import androidx.core.view.GravityCompat
import com.example.proxy_vpn.core.utils.Utils
import com.example.proxy_vpn.databinding.FragmentHomeBinding

internal class PrivacyDrawerItemClick(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        // Nothing happens when the fragment is not attached to an activity.
        fragment.activity?.let {
            Utils.openPrivacyPolicy(it)
        }
    }
}
