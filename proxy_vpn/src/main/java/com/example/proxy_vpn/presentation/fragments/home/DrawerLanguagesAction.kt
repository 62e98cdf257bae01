/*
 * Builds the click handler for the drawer's language item. It closes the drawer, waits 200 ms on
 * the main thread, then shows a language picker. A chosen language is logged to analytics, saved
 * to preferences, and applied by recreating the activity.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.view.View
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.example.proxy_vpn.data.remote.postAnalytics
import com.example.proxy_vpn.databinding.FragmentHomeBinding
import com.example.proxy_vpn.presentation.widgets.dialogs.showLanguagesBottomSheet
import com.github.shadowsocks.preference.PrefUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun HomeFragment.drawerLanguagesAction(binding: FragmentHomeBinding): (View) -> Unit = {
    binding.drawerLayout.closeDrawer(GravityCompat.START)
    lifecycleScope.launch(Dispatchers.Main) {
        delay(200)
        activity?.let { safeActivity ->
            safeActivity.showLanguagesBottomSheet { language ->
                postAnalytics(safeActivity, "change_language_${language.languageName}")
                PrefUtils.selectedLanguage = language
                // The activity is read again here, so nothing is recreated if the fragment has
                // detached since the picker opened.
                activity?.recreate()
            }
        }
    }
}
