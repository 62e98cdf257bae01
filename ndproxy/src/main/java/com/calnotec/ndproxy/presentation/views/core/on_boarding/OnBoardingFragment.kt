/*
 * Shows the onboarding pages in a Hilt-injected fragment. initViews asks the view model for the
 * page list, sets up the pager and adapter, and marks onboarding as shown. The view model answers
 * through onUiUpdate with an OnBoardingList state, whose pages fill the adapter. Swiping is off,
 * so the getStarted button moves through the pages. From the third page on, it posts analytics and
 * opens the connect screen, which skip does at any time.
 */
package com.calnotec.ndproxy.presentation.views.core.on_boarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.data.remote.postAnalytics
import com.calnotec.ndproxy.databinding.FragmentOnBoardingBinding
import com.calnotec.ndproxy.presentation.utilz.extensions.click
import com.calnotec.ndproxy.presentation.utilz.extensions.openFragmentExclusively
import com.calnotec.ndproxy.presentation.views.base.BaseFragment
import com.calnotec.ndproxy.presentation.widgets.adapters.OnBoardingAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class OnBoardingFragment :
    Hilt_OnBoardingFragment<
        FragmentOnBoardingBinding, OnBoardingUiState, OnBoardingViewModel,
        >() {

    private var onBoardingAdapter: OnBoardingAdapter? = null

    override val viewModel: OnBoardingViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnBoardingBinding =
        FragmentOnBoardingBinding::inflate

    override fun initViews() {
        super.initViews()

        // If the list arrived before initOnBoardingPager creates the adapter, the null-safe call
        // in onUiUpdate would drop it.
        viewModel.getOnBoardingList()
        initOnBoardingPager()
        // This is set on entry, not on finishing, so skipping still counts as shown.
        viewModel.setIsOnBoardingShown(true)
    }

    override fun onUiUpdate(uiState: OnBoardingUiState) {
        super.onUiUpdate(uiState)
        when (uiState) {
            is OnBoardingUiState.OnBoardingList -> {
                onBoardingAdapter?.setData(uiState.onBoardingList)
            }
        }
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()

        binding.apply {
            skip.click {
                activity?.postAnalytics("on_boarding_get_skip")
                openFragmentExclusively(R.id.onBoardingFragment, R.id.connectFragment)
            }

            getStarted.click {

                // The current page index picks the step. For example, on page 1 a tap shows page 2
                // and relabels the button get_started for the final tap.
                when (onBoardingPager.currentItem) {

                    0 -> {
                        onBoardingPager.currentItem = 1
                        getStarted.text = getString(R.string.continue_text)
                    }

                    1 -> {
                        onBoardingPager.currentItem = 2
                        getStarted.text = getString(R.string.get_started)
                    }

                    else -> {
                        activity?.postAnalytics("on_boarding_get_started")
                        openFragmentExclusively(R.id.onBoardingFragment, R.id.connectFragment)
                    }

                }
            }
        }
    }

    private fun initOnBoardingPager() {
        onBoardingAdapter = OnBoardingAdapter()
        binding.onBoardingPager.adapter = onBoardingAdapter
        binding.tabIndicator.attachTo(binding.onBoardingPager)
        // With swiping off, only this click handler changes pages, which keeps the button label in
        // step with the page.
        binding.onBoardingPager.isUserInputEnabled = false
    }
}
