/*
 * Shows the server list and turns a tapped server into either a premium upsell or a connection
 * change. The activity-scoped HomeViewModel handles refreshes, server switching and connection
 * state, so the home screen sees the same choices. The fragment's own ServersViewModel supplies
 * the list as Result states, which drive the adapter and the swipe-refresh spinner. For a free
 * server, the choice is stored in both view models, any live connection is stopped, and then the
 * fragment flags the connection as coming from here and pops back. A banner slot shows a shimmer
 * until BannerAd's result callback shows or hides the ad.
 */
package com.example.proxy_vpn.presentation.fragments.servers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.proxy_vpn.R
import com.example.proxy_vpn.admob.BannerAd
import com.example.proxy_vpn.admob.admob_banner_id_servers
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.extensions.hide
import com.example.proxy_vpn.core.extensions.isAlive
import com.example.proxy_vpn.core.extensions.isOnline
import com.example.proxy_vpn.core.extensions.runIfAlive
import com.example.proxy_vpn.core.extensions.safeAddView
import com.example.proxy_vpn.core.extensions.visible
import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.data.remote.postAnalytics
import com.example.proxy_vpn.databinding.FragmentServersBinding
import com.example.proxy_vpn.databinding.ShimmerLayoutBannerBinding
import com.example.proxy_vpn.presentation.fragments.home.HomeUiState
import com.example.proxy_vpn.presentation.fragments.home.HomeViewModel
import com.example.proxy_vpn.presentation.premium.PremiumActivity
import com.example.proxy_vpn.presentation.widgets.dialogs.showNoInternetConnectionDialog
import com.github.shadowsocks.preference.PrefUtils
import com.github.shadowsocks.preference.ServerModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ServersFragment : Hilt_ServersFragment() {
    /**
     * Set in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: FragmentServersBinding
    private val viewModel: ServersViewModel by viewModels()
    /**
     * Scoped to the activity, so this is the same HomeViewModel instance that other fragments in
     * the activity use.
     */
    internal val connectViewModel: HomeViewModel by activityViewModels()
    /**
     * Null until initServersRecycler runs; the observer calls it with ?., so a result delivered
     * while it is null is dropped.
     */
    private var serversAdapter: ServersAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.postAnalytics("servers_screen")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentServersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Servers are only re-fetched on open when PrefUtils.freeVpnTime is 1000 or more;
        // otherwise the list comes only from the observer below.
        if (PrefUtils.freeVpnTime >= 1000L) {
            connectViewModel.getServers(true)
        }
        loadAndShowBannerAd()
        // The adapter is created before the observer is registered, so the first result delivered
        // already has an adapter to fill.
        initServersRecycler()
        initObserver()
        setupClickListeners()
    }

    private fun initObserver() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Loading
        // turns the spinner on, and both Success and Error turn it off.
        viewModel.serversList().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Error -> {
                    Timber.d("SERVERS---Error: ${result.message}")
                    activity?.postAnalytics("failed_to_load_servers")
                    binding.swipeRefresh.isRefreshing = false
                }

                is Result.Loading -> {
                    Timber.d("SERVERS---Loading servers...")

                    binding.swipeRefresh.isRefreshing = true

                }

                is Result.Success -> {
                    Timber.d("SERVERS---Success: ${result.data}")
                    serversAdapter?.setData(result.data)
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    private fun initServersRecycler() {
        // Premium servers open the premium screen. Free servers start reconnect on an IO
        // coroutine, which reconnect immediately moves back to Main.
        serversAdapter = ServersAdapter { server ->
            activity?.postAnalytics("select_server_${server.countryName}")
            if (server.isPremium) {
                navigateToPremium()
            } else lifecycleScope.launch(Dispatchers.IO) {
                reconnect(server)
            }
        }
        binding.recyclerView.apply {
            adapter = serversAdapter
        }
    }

    private fun loadAndShowBannerAd() {
        // The ad slot is shown only when ads are not removed and the device is online; otherwise
        // it is hidden and no ad is requested.
        if (!PrefUtils.isAdsRemoved && requireContext().isOnline()) {
            binding.adFrame.visible()
            val shimmerLayout = ShimmerLayoutBannerBinding.inflate(layoutInflater)
            binding.adFrame.removeAllViews()
            binding.adFrame.safeAddView(shimmerLayout.root)
            shimmerLayout.root.startShimmer()
            // Replaces whatever callback BannerAd held before, so only this fragment reacts to the
            // next load result.
            BannerAd.result = { result ->
                if (result) showBanner()
                else hideBanner()
            }
            with(BannerAd) { requireContext().loadBannerAd(admob_banner_id_servers) }
        } else {
            binding.adFrame.hide()
        }
    }

    private fun navigateToPremium() {
        val intent = Intent(context, PremiumActivity::class.java)
        intent.putExtra("source", "from_servers")
        startActivity(intent)
    }

    private fun setupClickListeners() {
        binding.icBack.click {
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.click))
            findNavController().popBackStack()
        }
        binding.icRefresh.click {
            it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.click))
            // A tap while connected does nothing; the list is re-fetched only when the status is
            // something other than Connected.
            connectViewModel.getPreConnectionStatusSuspended { status ->
                if (status != HomeUiState.Connected) {
                    connectViewModel.getServers(true)
                }
            }
        }
        binding.swipeRefresh.setOnRefreshListener {
            // When connected, no load runs and no Result arrives to stop the spinner, so the
            // spinner is turned off here directly.
            connectViewModel.getPreConnectionStatusSuspended { status ->
                if (status != HomeUiState.Connected) {
                    connectViewModel.getServers(true)
                } else binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Runs on Main. When not connected it waits 700 ms and then connects. When connected it first
     * stops the connection, waits 700 ms, clears shouldShowReport and redraws every row, then
     * connects.
     */
    private suspend fun reconnect(serverModel: ServerModel) {
        withContext(Dispatchers.Main) {
            connectViewModel.updateServer(serverModel)
            // Also update ServersViewModel to track the selected server
            viewModel.setSelectedServer(serverModel)
            connectViewModel.getPreConnectionStatusSuspended { status ->
                if (status != HomeUiState.Connected) {
                    delay(700)
                } else {
                    connectViewModel.stopConnection()
                    delay(700)
                    PrefUtils.shouldShowReport = false
                    serversAdapter?.notifyDataSetChanged()
                }
                connect(serverModel)
            }
        }
    }

    /**
     * Online: marks the connection as started from this screen and pops back. Offline: shows a
     * dialog whose callback retries the whole reconnect, so it repeats while the device stays
     * offline.
     */
    private suspend fun connect(serverModel: ServerModel) {
        if (requireContext().isOnline()) {
            connectViewModel.setConnectionFromServers(true)
            // Guards the pop, because the 700 ms delay in reconnect can outlast the fragment.
            if (isAlive()) findNavController().popBackStack()
        } else {
            withContext(Dispatchers.Main) {
                requireActivity().showNoInternetConnectionDialog {
                    lifecycleScope.launch {
                        runIfAlive {
                            reconnect(serverModel)
                        }
                    }
                }
            }
        }
    }

    private fun showBanner() {

        // A View can have only one parent, so the shared banner is detached from any earlier
        // container; otherwise addView would throw IllegalStateException.
        BannerAd.bannerAdView?.parent?.let { parent ->
            (parent as ViewGroup).removeView(BannerAd.bannerAdView)
        }
        BannerAd.bannerAdView?.let {
            binding.adFrame.removeAllViews()
            binding.adFrame.safeAddView(it)
            binding.adFrame.visible()

        }
    }

    private fun hideBanner() {
        // Any exception thrown while hiding the ad frame is ignored.
        try {
            binding.adFrame.hide()
        } catch (_: Exception) {
        }
    }
}
