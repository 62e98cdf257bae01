/*
 * Supplies the view model that ConnectedFragment gets through viewModels(); it adds nothing to
 * BaseViewModel with ConnectedUiState.
 */
package com.calnotec.ndproxy.presentation.views.core.connected

import com.calnotec.ndproxy.presentation.views.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConnectedViewModel @Inject constructor(

) : BaseViewModel<ConnectedUiState>() {
}
