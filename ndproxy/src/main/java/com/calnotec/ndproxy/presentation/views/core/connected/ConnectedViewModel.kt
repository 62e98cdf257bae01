package com.calnotec.ndproxy.presentation.views.core.connected

import com.calnotec.ndproxy.presentation.views.base.BaseViewModel
import javax.inject.Inject

class ConnectedViewModel @Inject constructor(

) : BaseViewModel<ConnectedUiState>() {
}
