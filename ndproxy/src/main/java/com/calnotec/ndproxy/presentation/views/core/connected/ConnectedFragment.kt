/*
 * Builds the connected screen by giving the shared base fragment this screen's view binding, view
 * model and state type as its type parameters.
 */
package com.calnotec.ndproxy.presentation.views.core.connected

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnotec.ndproxy.databinding.FragmentConnectedBinding
import com.calnotec.ndproxy.presentation.views.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_ConnectedFragment as a subclass of BaseFragment, so this class extends that
 * generated class to get injection.
 */
@AndroidEntryPoint(BaseFragment::class)
class ConnectedFragment : Hilt_ConnectedFragment<FragmentConnectedBinding, ConnectedUiState, ConnectedViewModel>() {

    override val viewModel: ConnectedViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConnectedBinding =
        FragmentConnectedBinding::inflate
}
