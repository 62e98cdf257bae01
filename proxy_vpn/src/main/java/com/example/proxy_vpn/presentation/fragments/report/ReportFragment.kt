/*
 * Shows a report of upload and download totals, elapsed time and the current server's name, IP and
 * flag. When the view is created, it clears the service's started flag and the report preference,
 * wires the back button, asks the view model for stats, then collects the view model's state flow.
 * Each emission that carries data goes to onUiUpdate, which fills the matching views. Emissions
 * without data are skipped.
 */
package com.example.proxy_vpn.presentation.fragments.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.extensions.loadFlags
import com.example.proxy_vpn.databinding.FragmentReportBinding
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.extensions.formatSpeed
import com.github.shadowsocks.preference.PrefUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ReportFragment : Hilt_ReportFragment() {

    private val viewModel: ReportViewModel by viewModels()
    private lateinit var binding: FragmentReportBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the report as shown as soon as the view exists, before any stats arrive.
        setReportShown()

        setupClickListeners()

        viewModel.getStats()

        // Scoped to the view lifecycle, so collection stops when the view is destroyed and the
        // binding is not written afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow().collect {
                it.data?.let { reportState -> onUiUpdate(reportState) }
            }
        }

    }



    private fun onUiUpdate(uiState: ReportUiState){
        when (uiState) {
            is ReportUiState.DataUsed -> {
                // Set data usage values
                binding.tvUploadDataValue.text = formatSpeed(uiState.dataUsed.upload)
                binding.tvDownloadDataValue.text = formatSpeed(uiState.dataUsed.download)
            }
            is ReportUiState.TimeElapsed -> {
                binding.tvDurationValue.text = uiState.timeElapsed
            }

            is ReportUiState.CurrentServer -> {
                // Set current server details
                binding.serverName.text = uiState.currentServer?.countryName
                // With a null current server, the name and IP texts are set to null, leaving them
                // empty.
                binding.tvServerIpValue.text = uiState.currentServer?.ipaddress
                binding.countryFlag.loadFlags(uiState.currentServer?.flag)
            }
            else -> {}
        }
    }


    private fun setReportShown() {
        BaseService.setStarted(false)
        PrefUtils.shouldShowReport = false
    }

    private fun setupClickListeners() {
        binding.icBack.click {
            findNavController().popBackStack()
        }
    }
}
