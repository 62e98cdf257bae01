/*
 * Builds a view click handler that slides the home layout's start-edge drawer closed.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.view.View
import androidx.core.view.GravityCompat
import com.example.proxy_vpn.databinding.FragmentHomeBinding

private fun closeDrawerAction(binding: FragmentHomeBinding): (View) -> Unit = {
    binding.drawerLayout.closeDrawer(GravityCompat.START)
}
