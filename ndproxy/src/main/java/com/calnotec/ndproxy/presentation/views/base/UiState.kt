package com.calnotec.ndproxy.presentation.views.base

/**
 * What BaseFragment renders: loading wins over error, error over data. All defaults give an empty
 * state.
 */
data class UiState<T>(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val data: T? = null
)
