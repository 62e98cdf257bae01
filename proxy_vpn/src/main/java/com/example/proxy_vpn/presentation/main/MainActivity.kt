/*
 * Sets up the main screen. It loads servers through the view model when a network is reachable,
 * then starts the VPN helper. It also keeps the ads-removed preference in step with the billing
 * purchase list, which is collected only while the activity is at least started.
 */
package com.example.proxy_vpn.presentation.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.proxy_vpn.core.extensions.isOnline
import com.example.proxy_vpn.data.helper.VpnActivityHelper
import com.example.proxy_vpn.databinding.ActivityMainBinding
import com.example.proxy_vpn.presentation.base.BaseActivity
import com.example.proxy_vpn.presentation.premium.BillingViewModel
import com.google.android.gms.activity
import com.github.shadowsocks.preference.PrefUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var billingViewModel: BillingViewModel

    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private val viewModel: MainActivityViewModel by viewModels()
    private val activityHelper by lazy { VpnActivityHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity.onCreate(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        //Server List
        if (isOnline(this)) {
            // Starts while offline skip the fetch. A configuration change re-runs onCreate and
            // asks the same retained view model to fetch again with a hard refresh.
            viewModel.getServers(true)
        }

        activityHelper.initializeAndObserve()

        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarts on the next start, so
            // the flag is refreshed each time the screen returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Ads stay removed while the purchase list is not empty
                billingViewModel.getPurchases().collect { purchases ->
                    Timber.d("purchase list: $purchases")
                    // A null list counts the same as an empty one and sets the flag to false.
                    PrefUtils.isAdsRemoved = purchases != null && purchases.isNotEmpty()
                }
            }
        }
    }
}
