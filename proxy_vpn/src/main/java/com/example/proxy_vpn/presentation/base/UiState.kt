/*
 * Bundles a loading flag with an optional error and optional data.
 */
package com.example.proxy_vpn.presentation.base

data class UiState<T>(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val data: T? = null
)
