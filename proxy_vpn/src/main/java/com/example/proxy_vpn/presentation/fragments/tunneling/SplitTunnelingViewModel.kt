package com.example.proxy_vpn.presentation.fragments.tunneling

import androidx.lifecycle.ViewModel
import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.domain.model.AppInfo
import com.example.proxy_vpn.domain.repository.AppsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

@HiltViewModel
class SplitTunnelingViewModel @Inject constructor(
    private val appsRepository: AppsRepository
) : ViewModel() {

    /**
     * The launchable apps with their split-tunnelling flag: Loading, then the list. Each
     * collection reads the installed apps and the stored flags afresh.
     */
    val appsFlow: Flow<Result<ArrayList<AppInfo>>> = flow {
        emitAll(appsRepository.getAppsList())
    }
}
