/*
 * Provides the premium screen's view model through Hilt with no injected dependencies, adding
 * nothing beyond BaseViewModel.
 */
package com.calnotec.ndproxy.presentation.views.core.premium

import com.calnotec.ndproxy.presentation.views.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PremiumViewModel @Inject constructor() : BaseViewModel<PremiumUiState>()
