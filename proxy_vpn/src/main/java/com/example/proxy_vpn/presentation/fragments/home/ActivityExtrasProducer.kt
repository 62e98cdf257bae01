package com.example.proxy_vpn.presentation.fragments.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras for the `by activityViewModels` delegate, falling back
 * to the host activity's defaults.
 */
class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Supplied extras win; an absent producer or a null result falls back to activity
        // defaults. Throws when detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
