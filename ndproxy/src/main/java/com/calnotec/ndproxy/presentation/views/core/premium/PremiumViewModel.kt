package com.calnotec.ndproxy.presentation.views.core.premium

import com.calnotec.ndproxy.presentation.views.base.BaseViewModel
import javax.inject.Inject

/**
 * The injected constructor takes no dependencies and holds no plan selection.
 */
class PremiumViewModel @Inject constructor() : BaseViewModel<PremiumUiState>()
