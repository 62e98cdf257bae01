/*
 * Hosts the app's navigation graph and a VPN helper. initViews builds the graph and picks its
 * start destination from a launch intent flag, and setObservers starts the helper's observation.
 * Both hooks call the base implementation first.
 */
package com.calnotec.ndproxy.presentation.views.core.main

import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.calnotec.ndproxy.app.SHOULD_START_FROM_MAIN
import com.liza.dialog.cutedialog
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.databinding.ActivityMainBinding
import com.calnotec.ndproxy.presentation.services.VpnActivityHelper
import com.calnotec.ndproxy.presentation.views.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    private var navController: NavController? = null
    private var shouldStartFromMainFrag = false
    var previousDestinationId: Int? = null

    /**
     * Lazy, so the helper is first built when setObservers uses it.
     */
    private val vpnHelper by lazy { VpnActivityHelper(this) }

    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding
        get() {
            cutedialog.showDialog(this)
            return ActivityMainBinding::inflate
        }

    override fun initViews() {
        super.initViews()
        setNavController()
    }

    override fun setObservers() {
        super.setObservers()
        vpnHelper.initializeAndObserve()
    }

    private fun setNavController() {
        // If the extra is absent, the flag is false and the graph starts at the splash screen.
        shouldStartFromMainFrag =
            intent.getBooleanExtra(SHOULD_START_FROM_MAIN, false)
        val navHost =
            supportFragmentManager.findFragmentById(binding.navigation.id) as NavHostFragment
        val navInflater = navHost.navController.navInflater
        val graph = navInflater.inflate(R.navigation.proxy_app_navigation)

        // Skip the splash screen when launched with the start-from-main flag
        if (shouldStartFromMainFrag) graph.setStartDestination(R.id.connectFragment) else graph.setStartDestination(R.id.splashFragment)
        // The start destination is set before setGraph because setGraph navigates to it straight
        // away.
        navHost.navController.setGraph(graph, null)
    }

}
