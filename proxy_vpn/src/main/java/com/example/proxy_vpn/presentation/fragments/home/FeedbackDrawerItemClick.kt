/*
 * Closes the start-side drawer, then opens the feedback destination via openFragment after a 200
 * ms delay. The coroutine runs in the fragment's lifecycle scope, so it is cancelled along with
 * that scope.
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

internal class FeedbackDrawerItemClick(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // The pause gives the drawer time to close before navigating.
            delay(200L)
            fragment.activity?.openFragment(R.id.feedbackFragment, true)
        }
    }
}
