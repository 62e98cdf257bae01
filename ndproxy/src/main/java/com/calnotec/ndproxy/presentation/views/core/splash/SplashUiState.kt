/*
 * Three fixed state objects typed as the splash view model's UI state.
 */
package com.calnotec.ndproxy.presentation.views.core.splash

sealed interface SplashUiState {
    data object isOnBoardingShown : SplashUiState
    data object isLanguageShown : SplashUiState
    data object isUserPremium : SplashUiState
}
