/*
 * Builds a view click handler that slides the home layout's start-edge drawer open.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.view.View
import androidx.core.view.GravityCompat
import com.example.proxy_vpn.databinding.FragmentHomeBinding

private fun openDrawerAction(binding: FragmentHomeBinding): (View) -> Unit = {
    binding.drawerLayout.openDrawer(GravityCompat.START)
}
