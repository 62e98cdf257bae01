/*
 * Boots MainActivity under Robolectric with ProxyService made unbindable, drains the main looper,
 * and checks that the activity runs under ProxyApplication and that the navigation host opens on
 * the splash destination.
 */
package com.calnotec.ndproxy

import android.content.ComponentName
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.calnotec.ndproxy.app.ProxyApplication
import com.calnotec.ndproxy.presentation.services.ProxyService
import com.calnotec.ndproxy.presentation.views.core.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsThroughProxyApplicationAndMainActivityToTheSplashScreen() {
        // the host: ProxyService is not running, so a bind with flags 0 connects nothing yet
        val app = RuntimeEnvironment.getApplication()
        // This test has no Host rule, so it declares the service unbindable itself, and the
        // activity's bind attempt connects nothing.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, ProxyService::class.java))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the posted work so the navigation graph has settled before its destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.application is ProxyApplication)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navigation) as NavHostFragment
        // A null destination makes this assertion fail rather than throw.
        assertEquals(R.id.splashFragment, navHost.navController.currentDestination?.id)
    }
}
