package com.calnotec.ndproxy.presentation.views.base

import androidx.lifecycle.ViewModel
import com.calnotec.ndproxy.utilz.Result
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Base ViewModel for BaseFragment. UI states go through a buffered channel: states sent before the
 * fragment starts collecting (lists from initViews, the report's four states) wait in the buffer,
 * and each state is delivered once, so a one-off state such as a failure is not shown again when
 * the screen comes back.
 */
abstract class BaseViewModel<U> : ViewModel() {

    /**
     * Up to 64 pending states are kept; past that the oldest is dropped, so sending never suspends
     * while no screen collects.
     */
    private val uiStateChannel = Channel<UiState<U>>(
        capacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val uiState: Flow<UiState<U>> = uiStateChannel.receiveAsFlow()

    /**
     * Called once per fragment when its views are first set up. States are pushed by the
     * ViewModels themselves, so there is nothing to request here by default.
     */
    open fun getUiState() {
    }

    suspend fun updateUi(uiState: U) {
        uiStateChannel.send(UiState(data = uiState))
    }

    private suspend fun sendError(message: String) {
        uiStateChannel.send(UiState(error = Throwable(message)))
    }

    /**
     * Collects a repository flow: Success goes to onSuccess, Error and a thrown exception become an
     * error state, Loading a loading state.
     */
    suspend fun <T> collectFlow(flow: Flow<Result<T>>, onSuccess: suspend (T) -> Unit) {
        flow.catch { e ->
            sendError(e.message ?: e.toString())
        }.collect { result ->
            when (result) {
                is Result.Success -> onSuccess(result.data)
                is Result.Error -> sendError(result.message)
                is Result.Loading -> uiStateChannel.send(UiState(loading = true))
            }
        }
    }

    /**
     * Receiver form of [collectFlow]; both forms are used by the ViewModels.
     */
    @JvmName("collectFlowReceiver")
    suspend fun <T> Flow<Result<T>>.collectFlow(onSuccess: suspend (T) -> Unit) {
        collectFlow(this, onSuccess)
    }
}
