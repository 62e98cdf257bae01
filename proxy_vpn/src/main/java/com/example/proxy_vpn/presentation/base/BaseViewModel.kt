/*
 * Gives each view model one UI-state stream of UiState<U>. collectFlow turns a Flow of Result into
 * loading and error states, or sends them to optional callbacks, and passes successful data to
 * onSuccess, which publishes it through updateUi. Screens read the stream through uiStateFlow.
 * Because it replays one value, a screen that subscribes late still gets the last state.
 */
package com.example.proxy_vpn.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.proxy_vpn.core.utils.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

abstract class BaseViewModel<U> : ViewModel() {
    /**
     * Replay of one gives new collectors the latest state; dropping the oldest keeps emit from
     * suspending.
     */
    private val _uiState: MutableSharedFlow<UiState<U>> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    fun getUiState(): Job = viewModelScope.launch {  }
    /**
     * Suspends the calling coroutine until the flow completes. When onLoading or onError is null,
     * the matching default is used: a loading or error UiState is emitted.
     */
    protected suspend fun <D> Flow<Result<D>>.collectFlow(
        onLoading: (suspend () -> Unit)? = null,
        onError: (suspend (e: Throwable) -> Unit)? = null,
        onSuccess: suspend (D) -> Unit,
    ) = onStart {
            // Runs once, before the upstream flow sends its first value.
            if (onLoading == null) {
                _uiState.emit(UiState(loading = true))
            } else {
                onLoading()
            }
        }
        .catch { e ->
            if (onError == null) {
                _uiState.emit(UiState(error = e))
            } else {
                onError(e)
            }
        }
        .collect {
            // An exception raised in this block, including one from onSuccess or onError, is not
            // seen by the catch above; it ends collectFlow and reaches the caller.
            when (it) {
                is Result.Error -> {
                    if (onError == null) {
                        // Only the message is carried into the new Throwable.
                        _uiState.emit(UiState(error = Throwable(it.message)))
                    } else {
                        onError(Throwable(it.message))
                    }
                }

                is Result.Success -> {
                    // No state is emitted here; onSuccess must call updateUi itself.
                    onSuccess(it.data)
                }

                is Result.Loading -> {
                    // A Loading value always emits the default loading state, even when an
                    // onLoading callback was given; onLoading only runs at flow start.
                    _uiState.emit(UiState(loading = true))
                }
            }
        }

    /**
     * Emitting data clears any loading or error flag.
     */
    suspend fun updateUi(uiState: U) = _uiState.emit(UiState(data = uiState))

    fun uiStateFlow(): SharedFlow<UiState<U>> = _uiState.asSharedFlow()

}
