/*
 * Follows the same flow as the feedback drawer handler: it closes the start-side drawer, waits 200
 * ms in a main-thread coroutine of the fragment's lifecycle scope, then opens the feedback
 * destination through the host activity.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.view.View
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.openFragment
import com.example.proxy_vpn.databinding.FragmentHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FeedbackDrawerItemClickLaunched(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Let the drawer finish closing before navigating
            delay(200L)
            // If the activity is null after the delay, nothing is opened.
            fragment.activity?.openFragment(R.id.feedbackFragment, true)
        }
    }
}
