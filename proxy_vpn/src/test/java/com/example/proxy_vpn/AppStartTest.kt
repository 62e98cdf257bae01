/*
 * Starts StartingActivity from a launcher intent and checks that the app runs under the CatProxy
 * application class and that a fresh install lands on the terms screen of the splash navigation
 * graph.
 */
package com.example.proxy_vpn

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.example.proxy_vpn.di.CatProxy
import com.example.proxy_vpn.presentation.splash.StartingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsThroughCatProxyAndStartingActivityToTheTermsScreen() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() carries the activity through create, start and resume, and idling the main
        // looper afterwards lets the NavHostFragment reach its start destination.
        val activity = Robolectric.buildActivity(StartingActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.application is CatProxy)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_splash) as NavHostFragment
        // With nothing accepted yet, the graph's current destination is the terms fragment, not
        // the splash.
        assertEquals(R.id.termsAndConditionsFragment, navHost.navController.currentDestination?.id)
    }
}
