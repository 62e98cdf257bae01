/*
 * Entry activity for the splash flow. On creation it records the first-launch time once and starts
 * a remote config fetch. It counts a session when opened from the launcher while BaseService
 * reports no started service, mirrors the purchase stream into PrefUtils.isAdsRemoved, and picks
 * the splash graph's start destination from the terms-accepted flag. Session counting is shared
 * between onCreate and onNewIntent through isFirstLaunch, so one activity instance adds at most
 * one session, whichever path sees the launcher intent first.
 */
package com.example.proxy_vpn.presentation.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.example.proxy_vpn.R
import com.example.proxy_vpn.databinding.ActivityStartingBinding
import com.example.proxy_vpn.presentation.premium.BillingViewModel
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.PrefUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class StartingActivity : Hilt_StartingActivity() {

    @Inject
    lateinit var billingViewModel: BillingViewModel
    private val binding by lazy { ActivityStartingBinding.inflate(layoutInflater) }
    private val viewModel: SplashViewModel by viewModels()
    private fun isLaunchedFromAppIcon(intent: Intent?): Boolean {
        return intent != null &&
                Intent.ACTION_MAIN == intent.action &&
                intent.categories?.contains(Intent.CATEGORY_LAUNCHER) == true
    }

    // in-memory flag so the session is counted only once per activity instance
    private var isFirstLaunch = true

    //save first launch date to prefs
    private fun saveFirstLaunchDateIfNeeded() {
        // Zero means no date is stored yet, so the launch time is written once and is not
        // overwritten on later launches.
        if (PrefUtils.firstLaunchDate == 0L) {
            PrefUtils.firstLaunchDate = System.currentTimeMillis()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        saveFirstLaunchDateIfNeeded()
        setContentView(binding.root)
        // Runs on every onCreate, including a recreation after a configuration change.
        viewModel.getRemoteConfig()
        // A non-null saved state means the activity is being recreated, so the same visit is not
        // counted twice.
        if (savedInstanceState == null) {
            // Check if the app was launched from the app icon directly
            if (isLaunchedFromAppIcon(intent) && isFirstLaunch && !BaseService.isStarted()) {
                PrefUtils.setSessionCount(PrefUtils.getSessionCount() + 1)
                isFirstLaunch = false
            }
        }
        Timber.d("StartingActivity: session count= ${PrefUtils.getSessionCount()}")


        lifecycleScope.launch {
            billingViewModel.getPurchases().collect { purchaseList ->
                Timber.d("purchase list: $purchaseList")
                // Null and empty lists both map to false. Each emission overwrites the flag, and
                // collection lasts until the activity's lifecycle scope is cancelled.
                val isPurchased = !purchaseList.isNullOrEmpty()
                PrefUtils.isAdsRemoved = isPurchased
            }
        }


        // Navigation setup
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_splash) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_graph_splash)

        // The start destination must be set before the graph is assigned to the controller,
        // because assigning the graph navigates to its start destination. Example: a first-time
        // user who has not accepted the terms lands on termsAndConditionsFragment.
        if (!PrefUtils.getHasTermsAndConditionsAccepted()) {
            graph.setStartDestination(R.id.termsAndConditionsFragment)
        } else {
            graph.setStartDestination(R.id.splashFragment)
        }
        navController.graph = graph
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Check if the app was launched from the app icon directly
        if (intent != null) {
            if (isLaunchedFromAppIcon(intent) && isFirstLaunch && !BaseService.isStarted()) {
                PrefUtils.setSessionCount(PrefUtils.getSessionCount() + 1)
                isFirstLaunch = false
            }
            Timber.d("StartingActivity: session count onNewIntent= ${PrefUtils.getSessionCount()}")
        }
    }

}
