/*
 * Shows a connection report screen. On setup it marks the report as shown, loads a map and a pin
 * image, and asks the view model for stats. Each state passed to onUiUpdate then fills exactly one
 * view, either a text field or the server flag. The back button leaves the screen.
 */
package com.calnotec.ndproxy.presentation.views.core.connection_report

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil.Coil
import coil.request.ImageRequest
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.databinding.FragmentConnectionReportBinding
import com.calnotec.ndproxy.presentation.utilz.extensions.click
import com.calnotec.ndproxy.presentation.utilz.extensions.loadFlags
import com.calnotec.ndproxy.presentation.utilz.extensions.popBackStack
import com.calnotec.ndproxy.presentation.views.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ConnectionReportFragment :
    Hilt_ConnectionReportFragment<FragmentConnectionReportBinding, ConnectionReportUiState, ConnectionReportViewModel>() {

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentConnectionReportBinding
        get() = FragmentConnectionReportBinding::inflate

    override val viewModel: ConnectionReportViewModel by viewModels()

    /**
     * The superclass setup runs first. The report is then flagged as shown before any stats are
     * requested.
     */
    override fun initViews() {
        super.initViews()
        setReportShown()

        setData()
        viewModel.getStats()
    }

    private fun setData() {
        with(binding){
            // Coil queues these requests and loads the drawables in the background, so the images
            // may appear after the stats.
            Coil.imageLoader(reportImage.context).enqueue(
                ImageRequest.Builder(reportImage.context).data(R.drawable.map).target(reportImage).build()
            )
            Coil.imageLoader(pin.context).enqueue(
                ImageRequest.Builder(pin.context).data(R.drawable.pin).target(pin).build()
            )
        }
    }

    private fun setReportShown() {
        viewModel.setConnectionReportShown()
    }

    override fun onUiUpdate(uiState: ConnectionReportUiState) {
        super.onUiUpdate(uiState)
        // Each variant updates only its own view, so the other views keep whatever they showed
        // last until their own state arrives.
        when (uiState) {
            is ConnectionReportUiState.dataUsed -> {
                binding.dataUsed.text = uiState.dataUsed
            }

            is ConnectionReportUiState.timeElapsed -> {
                binding.duration.text = uiState.timeElapsed
            }

            is ConnectionReportUiState.ServerIP -> {
                binding.ipAddress.text = uiState.serverIp
            }

            is ConnectionReportUiState.CurrentServer -> {
                Log.d("TAG", "onUiUpdate:${uiState.currentServer} ")
                // The flag value comes from a nullable server, so a null server passes null to
                // loadFlags.
                binding.serverFlag.loadFlags(uiState.currentServer?.flag)
            }
        }
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        with(binding) {
            // Back pops this screen off the back stack instead of moving to another screen.
            backButton.click { popBackStack() }
        }
    }

}
