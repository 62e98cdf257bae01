/*
 * Shows a full-screen dialog pinned to the bottom of the screen that lists proxy servers for the
 * browser and connects to the one the user taps. Server data flows from ServersViewModel's
 * LiveData into BrowserServersAdapter. A tap on a free server saves it and starts or restarts the
 * proxy through the activity-scoped BrowserViewModel, while a premium server opens PremiumActivity
 * instead. Connection state comes back through proxyConnectionState and switches the connecting
 * and disconnect buttons. onViewCreated must create the adapter before the observers start,
 * because the list observer writes into it.
 */
package com.example.proxy_vpn.presentation.browser.servers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.invisible
import com.example.proxy_vpn.core.extensions.singleClick
import com.example.proxy_vpn.core.extensions.toast
import com.example.proxy_vpn.core.extensions.visible
import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.data.browser_proxy.ProxyHelper
import com.example.proxy_vpn.databinding.BottomSheetServersBinding
import com.example.proxy_vpn.presentation.browser.main.BrowserActivity
import com.example.proxy_vpn.presentation.browser.main.BrowserViewModel
import com.example.proxy_vpn.presentation.browser.main.ProxyConnectionState
import com.example.proxy_vpn.presentation.fragments.servers.ServersViewModel
import com.example.proxy_vpn.presentation.premium.PremiumActivity
import com.github.shadowsocks.preference.PrefUtils
import com.github.shadowsocks.preference.ServerModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(DialogFragment::class)
class ServersBottomSheet : Hilt_ServersBottomSheet() {

    /**
     * Stays null until initServersRecycler runs, so the safe calls elsewhere skip updates that
     * arrive before it exists.
     */
    private var serversAdapter: BrowserServersAdapter? = null
    private lateinit var binding: BottomSheetServersBinding
    /**
     * Set between onAttach and onDetach, and null when the host is not a BrowserActivity.
     */
    private var proxyHelper: ProxyHelper? = null
    private val viewModel: ServersViewModel by viewModels()
    /**
     * Shared with the host activity, so a selection or proxy command made here is seen by the
     * browser screen as well.
     */
    internal val browserViewModel: BrowserViewModel by activityViewModels()

    private fun navigateToPremium() {
        val intent = Intent(context, PremiumActivity::class.java)
        startActivity(intent)
    }

    private fun initProxyObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED, cancelling on stop and restarting
            // on start, so updateUi never touches the binding of a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                browserViewModel.proxyConnectionState.collect {
                    Timber.tag("initProxyObserver").i("ProxyConnectionState: $it")
                    updateUi(it)
                }
            }
        }
    }

    private fun initServersObserver() {
        // Error and Loading are only logged, so the adapter keeps showing whatever list it last
        // received.
        viewModel.serversList().observe(viewLifecycleOwner) { serversResult ->
            when (serversResult) {
                is Result.Success -> {
                    Timber.d("BROWSER_SERVERS---Success: ${serversResult.data}")
                    serversAdapter?.setData(serversResult.data)
                }

                is Result.Error -> {
                    Timber.d("BROWSER_SERVERS---Error: ${serversResult.message}")
                }

                is Result.Loading -> {
                    Timber.d("BROWSER_SERVERS---Loading servers...")
                }
            }
        }
    }

    private fun initServersRecycler() {
        serversAdapter = BrowserServersAdapter { server ->
            when {
                server.isPremium -> {
                    navigateToPremium()
                }

                else -> {
                    // The selection is persisted and pushed to the view model before the proxy
                    // starts, so the start uses the newly chosen server.
                    lifecycleScope.launch {
                        PrefUtils.setSelectedProxyProfile(server)
                        browserViewModel.updateSelectedServer(server)
                        if (!BrowserActivity.isProxyConnected()) {
                            browserViewModel.startProxy()
                        } else {
                            // Restart the proxy so the newly selected server takes effect
                            browserViewModel.stopProxy()
                            // Waits one second between stopping and starting, so the two calls are
                            // not issued back to back.
                            delay(1000)
                            browserViewModel.startProxy()
                        }
                    }
                }
            }
        }

        binding.recyclerView.adapter = serversAdapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException for any other host, and that is caught here so
        // attaching still succeeds with a null helper.
        proxyHelper = try {
            (context as BrowserActivity).getProxyHelper()
        } catch (e: Exception) {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(
            STYLE_NO_TITLE,
            R.style.FullScreenDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The window animation and bottom gravity are set on the dialog window's attributes, and
        // reassigning those attributes applies the change before the view is returned.
        dialog?.window?.attributes?.windowAnimations = R.style.BottomDialogAnimation
        val wLayoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes
        wLayoutParams?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = wLayoutParams
        // Assigns the lateinit binding, so anything reading binding before this point throws.
        binding = BottomSheetServersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        proxyHelper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initServersRecycler()
        initServersObserver()
        initProxyObserver()


        setupClickListeners()
    }


    private fun setupClickListeners() {
        binding.icClose.singleClick {
            it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.click))
            dismiss()
        }

        // Only requests the stop; the buttons change when the resulting state arrives through
        // initProxyObserver.
        binding.btnDisconnect.singleClick {
            browserViewModel.stopProxy()
        }
    }

    /**
     * Failed only shows a toast and leaves the buttons as they were. Connected and Disconnected
     * redraw every adapter row so the list reflects the new connection.
     */
    internal fun updateUi(uiState: ProxyConnectionState) {
        when (uiState) {
            is ProxyConnectionState.Connecting -> {
                binding.btnConnecting.visible()
                binding.btnDisconnect.invisible()
            }

            is ProxyConnectionState.Connected -> {
                binding.btnConnecting.invisible()
                binding.btnDisconnect.visible()
                serversAdapter?.notifyDataSetChanged()
            }

            is ProxyConnectionState.Failed -> {
                toast(
                    requireActivity(),
                    getString(R.string.connection_failed_description)
                )
            }

            is ProxyConnectionState.Disconnected -> {
                binding.btnConnecting.invisible()
                binding.btnDisconnect.invisible()
                serversAdapter?.notifyDataSetChanged()
            }
        }
    }

}
