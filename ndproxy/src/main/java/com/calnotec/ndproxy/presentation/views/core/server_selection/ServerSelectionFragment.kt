/*
 * Shows the servers the user can pick from, filtered by a search box, and starts a reconnect with
 * the chosen server. Server data comes from this fragment's own view model as a Result. The
 * observer turns it into a ServerSelectionUIState, and handleUi uses that to drive the refresh
 * spinner, the adapter and the empty-state views. Refreshing goes through the activity-scoped
 * ConnectViewModel, which reports its connection status before fetching servers. The adapter is
 * built in initViews, and while it is still null, data and filter updates are skipped by the safe
 * calls.
 */
package com.calnotec.ndproxy.presentation.views.core.server_selection

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.data.remote.postAnalytics
import com.calnotec.ndproxy.databinding.FragmentServerSelectionBinding
import com.calnotec.ndproxy.domain.model.ServerModel
import com.calnotec.ndproxy.presentation.utilz.extensions.beGone
import com.calnotec.ndproxy.presentation.utilz.extensions.beVisible
import com.calnotec.ndproxy.presentation.utilz.extensions.click
import com.calnotec.ndproxy.presentation.utilz.extensions.isInternetAvailable
import com.calnotec.ndproxy.presentation.utilz.extensions.openFragment
import com.calnotec.ndproxy.presentation.utilz.extensions.popBackStack
import com.calnotec.ndproxy.presentation.utilz.extensions.singleClick
import com.calnotec.ndproxy.presentation.views.base.BaseFragment
import com.calnotec.ndproxy.presentation.views.core.connect.ConnectUiState
import com.calnotec.ndproxy.presentation.views.core.connect.ConnectViewModel
import com.calnotec.ndproxy.presentation.widgets.adapters.ServersAdapter
import com.calnotec.ndproxy.presentation.widgets.dialogs.noInternetConnectionDialog
import com.calnotec.ndproxy.utilz.Result
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ServerSelectionFragment :
    Hilt_ServerSelectionFragment<FragmentServerSelectionBinding, ServerSelectionUIState, ServerSelectionViewModel>() {
    override val bindingInflater: (
        LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentServerSelectionBinding
        get() = FragmentServerSelectionBinding::inflate
    override val viewModel: ServerSelectionViewModel by viewModels()
    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity that requests it. The refresh and reconnect triggered here act on that shared
     * state.
     */
    private val connectViewModel: ConnectViewModel by activityViewModels<ConnectViewModel>()
    /**
     * Nullable because it is only built in initServersRecycler, and every use goes through a safe
     * call.
     */
    private var serversAdapter: ServersAdapter? = null

    override fun onCreateFragment() {
        super.onCreateFragment()
        activity?.postAnalytics("select_server")
    }

    override fun initViews() {
        super.initViews()
        initServersRecycler()
        searchQueryChangeListener()
    }

    override fun attachObserversIfNecessary() {
        super.attachObserversIfNecessary()
        initObserver()
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        binding.apply {
            backButton.click {
                onBackPressed()
            }
            premium.click {
                openFragment(
                    R.id.premiumFragment,
                    true,
                )
            }
            refresh.setOnRefreshListener {
                // The status callback decides the flag passed to getServers. The flag is true only
                // when the state is neither Connected nor Connecting, so Connected gives false.
                // The icon below takes this same path.
                connectViewModel.getPreConnectionStatus {
                    connectViewModel.getServers(
                        it != ConnectUiState.Connected && it != ConnectUiState.Connecting,
                    )
                }
            }
            icRefresh.singleClick {
                connectViewModel.getPreConnectionStatus {
                    connectViewModel.getServers(
                        it != ConnectUiState.Connected && it != ConnectUiState.Connecting,
                    )
                }
            }
        }
    }

    private fun initObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // handlers do not reach binding after that.
        viewModel.serversList().observe(viewLifecycleOwner) { serversListResponse ->

            Log.d("TAG", "initObserver: $serversListResponse")
            when (serversListResponse) {
                is Result.Success -> {
                    serversListResponse.data.let {
                        handleUi(ServerSelectionUIState.AllServers(it))
                    }
                }

                is Result.Error -> {
                    handleUi(ServerSelectionUIState.Error)
                }

                is Result.Loading -> {
                    handleUi(ServerSelectionUIState.Loading)
                }
            }
        }
    }

    private fun initServersRecycler() {
        // The row callback needs a live activity for the network check and the dialog. If the
        // fragment has no activity, the tap does nothing.
        serversAdapter = ServersAdapter(
            onServerSelect = { server ->
                activity?.let { reconnect(it, serverModel = server) }
            }
        )
        binding.serverRecycler.adapter = serversAdapter
    }

    private fun handleUi(uiState: ServerSelectionUIState) {
        when (uiState) {

            is ServerSelectionUIState.Error -> {
                // An error shows the empty-state views and stops the spinner but leaves the
                // adapter's earlier items in place.
                serverNotFoundVisibility(isVisible = true)
                binding.refresh.isRefreshing = false

            }

            is ServerSelectionUIState.AllServers -> {
                binding.refresh.isRefreshing = false
                // The empty views follow the list size: zero servers shows them, and one or more
                // hides them.
                serversAdapter?.setData(uiState.serversList)
                serverNotFoundVisibility(uiState.serversList.isEmpty())
            }

            is ServerSelectionUIState.Loading -> {
                binding.refresh.isRefreshing = true
            }
        }
    }

    private fun searchQueryChangeListener() {
        binding.searchServer.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                Log.d("TAG", "onTextChanged:$query ")
                // The adapter's filter callback hands a Boolean straight to
                // serverNotFoundVisibility, so true shows the empty-state views for the current
                // query.
                serversAdapter?.filter(query) {
                    serverNotFoundVisibility(it)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {


            }
        })
    }

    private fun serverNotFoundVisibility(isVisible: Boolean) {
        binding.apply {
            if (isVisible) {
                emptyTxt.beVisible()
                emptyVector.beVisible()

            } else {
                emptyTxt.beGone()
                emptyVector.beGone()
            }
        }
    }

    /**
     * With a connection, the fragment marks the connection report as shown, stores the selected
     * server, calls reconnect and then leaves the screen, in that order. Without a connection, a
     * no-internet dialog is shown whose callback calls this method again, so each retry repeats
     * the network check.
     */
    private fun reconnect(
        activity: Activity,
        serverModel: ServerModel
    ) {
        if (activity.isInternetAvailable()) {
            viewModel.setConnectionReportShown()
            viewModel.setSelectedServer(serverModel)
            connectViewModel.reconnect()
            popBackStack()
        } else {
            activity.noInternetConnectionDialog{
                reconnect(activity, serverModel)
            }
        }
    }
}
