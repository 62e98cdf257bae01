package com.example.proxy_vpn.presentation.fragments.home

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.isOnline
import com.example.proxy_vpn.core.extensions.toast
import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.presentation.widgets.dialogs.progressDialog
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Retries loading servers when the initial connection fails and runs the
 * connection handling again once the servers have arrived.
 */
internal class ConnectionFailedHandler(
    private val activity: Activity,
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        // When offline no request is made; the user only sees a toast.
        if (activity.isOnline()) {
            // The dialog is created outside the coroutine so every branch of the observer shows or
            // dismisses this same instance.
            val loadingDialog = activity.progressDialog()
            fragment.lifecycleScope.launch {
                // Request servers if none is selected yet
                if (!fragment.viewModel.isServerSelected()) {
                    // A new server request is made only when nothing is selected; otherwise the
                    // current list is observed as it is.
                    fragment.viewModel.getServers(hardRefresh = true)
                }
                // Observe the server list; the observer of an earlier retry is removed first, so
                // one update runs the connection handling once.
                fragment.serversViewModel.serversList().removeObservers(fragment.viewLifecycleOwner)
                fragment.serversViewModel.serversList()
                    .observe(fragment.viewLifecycleOwner) { result ->
                        when (result) {
                            is Result.Success -> {
                                Timber.d("SERVERS_RETRY---Success: ${result.data}")
                                loadingDialog.dismiss()
                                // Connection handling runs again only after a successful load; an
                                // error just closes the dialog.
                                fragment.handleConnectionStates(activity)
                            }
                            is Result.Error -> {
                                Timber.d("SERVERS_RETRY---Error: ${result.message}")
                                loadingDialog.dismiss()
                            }
                            is Result.Loading -> {
                                Timber.d("SERVERS_RETRY---Loading servers...")
                                loadingDialog.show()
                            }
                        }
                    }
            }
        } else {
            activity.toast(activity.getString(R.string.no_internet_connection))
        }
    }
}
