/*
 * Carries the onboarding page list from the view model to the fragment.
 */
package com.calnotec.ndproxy.presentation.views.core.on_boarding

import com.calnotec.ndproxy.domain.model.OnBoarding

sealed interface OnBoardingUiState {
    data class OnBoardingList(val onBoardingList: List<OnBoarding>) : OnBoardingUiState
}
