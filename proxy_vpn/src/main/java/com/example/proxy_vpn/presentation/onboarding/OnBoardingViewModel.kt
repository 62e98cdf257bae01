/*
 * Saves whether onboarding has been shown, writing a flag to the app preferences that AppPrefs
 * stores.
 */
package com.example.proxy_vpn.presentation.onboarding

import androidx.lifecycle.ViewModel
import com.example.proxy_vpn.domain.repository.AppPrefs
import com.example.proxy_vpn.domain.repository.OnBoardingRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val onBoardingRepo: OnBoardingRepo,
    private val appPrefs: AppPrefs
) : ViewModel() {

    /**
     * Stores the value under the key "IS_ON_BOARDING_SHOWN".
     */
    fun setIsOnBoardingShown(isOnBoardingShown: Boolean) {
        appPrefs.putBoolean("IS_ON_BOARDING_SHOWN", isOnBoardingShown)
    }
}
