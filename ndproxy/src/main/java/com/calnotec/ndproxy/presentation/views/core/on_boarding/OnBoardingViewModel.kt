/*
 * Loads the onboarding pages from the repository into the screen's UI state, and stores in app
 * preferences whether onboarding has been shown.
 */
package com.calnotec.ndproxy.presentation.views.core.on_boarding

import androidx.lifecycle.viewModelScope
import com.calnotec.ndproxy.domain.IS_ON_BOARDING_SHOWN
import com.calnotec.ndproxy.domain.repository.AppPrefs
import com.calnotec.ndproxy.domain.repository.OnBoardingRepo
import com.calnotec.ndproxy.presentation.views.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val onBoardingRepo: OnBoardingRepo,
    private val appPrefs: AppPrefs
) : BaseViewModel<OnBoardingUiState>() {

    /**
     * Each call starts a new coroutine in viewModelScope and returns its Job, so collection stops
     * when the ViewModel is cleared.
     */
    fun getOnBoardingList() = viewModelScope.launch {
        return@launch collectFlow(onBoardingRepo.getOnBoardingList()) {
            // Each emitted list is pushed to the UI as an OnBoardingList state.
            updateUi(OnBoardingUiState.OnBoardingList(it))
        }
    }

    fun setIsOnBoardingShown(isOnBoardingShown: Boolean) {
        // Stored under IS_ON_BOARDING_SHOWN.
        appPrefs.putBoolean(IS_ON_BOARDING_SHOWN, isOnBoardingShown)
    }
}
