package com.example.proxy_vpn.presentation.fragments.home

import androidx.fragment.app.Fragment

/**
 * Used by the `by viewModels` delegate: the fragment itself is the owner of the ViewModel.
 */
class FragmentOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Returns the same fragment on every call, never a different owner.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
