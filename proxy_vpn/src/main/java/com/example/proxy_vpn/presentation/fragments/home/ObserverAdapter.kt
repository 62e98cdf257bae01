package com.example.proxy_vpn.presentation.fragments.home

import androidx.lifecycle.Observer

internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Forwards LiveData changes to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Adapters wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is ObserverAdapter && function == other.function

    /**
     * Kept consistent with equals so hash-based observer collections match.
     */
    override fun hashCode(): Int = function.hashCode()
}
