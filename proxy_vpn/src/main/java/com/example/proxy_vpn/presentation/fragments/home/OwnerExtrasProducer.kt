/*
 * Resolves creation extras in order: a non-null result from the given producer wins; otherwise the
 * lazily resolved owner's default extras are used. If the owner has no default factory,
 * CreationExtras.Empty is returned.
 */
package com.example.proxy_vpn.presentation.fragments.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Used by the `by viewModels` delegate
 */
class OwnerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
