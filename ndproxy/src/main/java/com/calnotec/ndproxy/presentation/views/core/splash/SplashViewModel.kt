/*
 * Exposes two stored boolean flags to the splash screen. Each call reads AppPrefs again rather
 * than caching the value, so every check reflects the current saved state.
 */
package com.calnotec.ndproxy.presentation.views.core.splash

import com.calnotec.ndproxy.domain.IS_LANGUAGE_SHOWN
import com.calnotec.ndproxy.domain.IS_ON_BOARDING_SHOWN
import com.calnotec.ndproxy.domain.repository.AppPrefs
import com.calnotec.ndproxy.domain.repository.ServersRepository
import com.calnotec.ndproxy.presentation.views.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val appPrefs: AppPrefs, private val serversRepository: ServersRepository
) : BaseViewModel<SplashUiState>() {

    /**
     * The fragment reads this only after the language flag is true.
     */
    fun isOnboardingShown(): Boolean = appPrefs.getBoolean(IS_ON_BOARDING_SHOWN)

    fun isLanguageShown(): Boolean = appPrefs.getBoolean(IS_LANGUAGE_SHOWN)

}
