/*
 * Passes the server-selection screen's actions through to ServersRepository. The screen observes
 * the repository's LiveData of server results, and the server the user picks is handed on to the
 * repository. It also records the STOP_TYPE_REPORT_SHOWN stop type once the connection report has
 * been shown. The ViewModel keeps no state of its own, so the repository holds the selection and
 * the stop type.
 */
package com.calnotec.ndproxy.presentation.views.core.server_selection

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.calnotec.ndproxy.app.STOP_TYPE_REPORT_SHOWN
import com.calnotec.ndproxy.domain.model.ServerModel
import com.calnotec.ndproxy.domain.repository.ServersRepository
import com.calnotec.ndproxy.presentation.views.base.BaseViewModel
import com.calnotec.ndproxy.utilz.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ServerSelectionViewModel @Inject constructor(private val serversRepository: ServersRepository) : BaseViewModel<ServerSelectionUIState>() {

    fun serversList(): LiveData<Result<List<ServerModel>>> = serversRepository.serversList()

    fun setSelectedServer(serverModel: ServerModel) {
        Log.d("TAG", "setSelectedServer: $serverModel")
        serversRepository.setSelectedServer(serverModel)
    }

    /**
     * Launched in viewModelScope, so this coroutine is cancelled if the ViewModel is cleared.
     */
    fun setConnectionReportShown(): Job = viewModelScope.launch {
        serversRepository.setConnectionStopType(STOP_TYPE_REPORT_SHOWN)
    }
}
