/*
 * Shows a splash screen for four seconds, then navigates to the language picker, onboarding or
 * connect screen based on two stored flags read through the view model. The timer starts in
 * initViews and onReturn and is cancelled in onPause, so navigation happens only after an
 * uninterrupted count. Creation also posts an analytics event.
 */
package com.calnotec.ndproxy.presentation.views.core.splash

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.data.remote.postAnalytics
import com.calnotec.ndproxy.databinding.FragmentSplashBinding
import com.calnotec.ndproxy.presentation.utilz.extensions.openFragmentExclusively
import com.calnotec.ndproxy.presentation.views.base.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SplashFragment : Hilt_SplashFragment<FragmentSplashBinding, SplashUiState, SplashViewModel>() {

    override val viewModel: SplashViewModel by viewModels()
    /**
     * Null when no timer is active, so cancelTimer can be called repeatedly.
     */
    private var splashTimer: CountDownTimer? = null

    override val bindingInflater: (layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean) -> FragmentSplashBinding
        get() = FragmentSplashBinding::inflate

    override fun onCreateFragment() {
        super.onCreateFragment()
        activity?.postAnalytics("splash_screen")
    }

    override fun initViews() {
        super.initViews()

        //CountDownTimer For NextFragment
        startCountDownTimer()
    }

    /**
     * Checks run in order: with neither flag set the language screen opens, and connect opens only
     * when both are true.
     */
    private fun handleNavigationFragment() {
        if (!viewModel.isLanguageShown()) {
            openFragmentExclusively(R.id.splashFragment, R.id.selectLanguageFragment)
        } else if (!viewModel.isOnboardingShown()) {
            openFragmentExclusively(R.id.splashFragment, R.id.onBoardingFragment)
        } else {
            openFragmentExclusively(R.id.splashFragment, R.id.connectFragment)
        }
    }

    private fun startCountDownTimer() {
        // Prevents an older timer from also finishing and navigating a second time.
        cancelTimer()
        splashTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                handleNavigationFragment()
            }
        }
        splashTimer?.start()
    }

    private fun cancelTimer() {
        splashTimer?.cancel()
        splashTimer = null
    }

    override fun onReturn() {
        super.onReturn()
        startCountDownTimer()
    }

    /**
     * Stopping here means a later onReturn restarts the full four seconds.
     */
    override fun onPause() {
        super.onPause()
        cancelTimer()
    }
}
