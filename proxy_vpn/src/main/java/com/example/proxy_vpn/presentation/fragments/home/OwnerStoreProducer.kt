/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving that owner the first time
 * this is called.
 */
package com.example.proxy_vpn.presentation.fragments.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Used by the `by viewModels` delegate
 */
class OwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
