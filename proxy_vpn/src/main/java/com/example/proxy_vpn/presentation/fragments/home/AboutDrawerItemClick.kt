/*
 * Click handler for a drawer item: it closes the start-side drawer, then opens the about
 * destination through the activity's openFragment extension after a 200 ms pause in a main-thread
 * coroutine.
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

internal class AboutDrawerItemClick(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Let the drawer finish closing before navigating
            delay(200L)
            // When the fragment has no activity after the delay, nothing is opened.
            fragment.activity?.openFragment(R.id.aboutFragment, true)
        }
    }
}
