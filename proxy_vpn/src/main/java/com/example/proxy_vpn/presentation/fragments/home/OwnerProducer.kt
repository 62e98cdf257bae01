/*
 * Wraps an owner-producing function and returns whatever it yields on each call, without caching
 * the result.
 */
package com.example.proxy_vpn.presentation.fragments.home

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Used by the `by viewModels` delegate
 */
class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
