/*
 * Runs the onboarding screen as a ViewPager2 of pages with a tab indicator, plus Skip and
 * Continue/Get Started buttons. When the screen is created it builds the pager, wires the buttons
 * and then overrides Back. A page-change callback sets the button label and the Skip visibility
 * for the current page. Both exit paths log an analytics event, open MainActivity, finish this
 * screen and save a flag so onboarding counts as shown.
 */
package com.example.proxy_vpn.presentation.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.extensions.invisible
import com.example.proxy_vpn.core.extensions.visible
import com.example.proxy_vpn.core.utils.onBoardingList
import com.example.proxy_vpn.data.remote.postAnalytics
import com.example.proxy_vpn.databinding.ActivityOnboardingBinding
import com.example.proxy_vpn.presentation.base.BaseActivity
import com.example.proxy_vpn.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class OnboardingActivity : Hilt_OnboardingActivity() {
    private val binding by lazy {
        ActivityOnboardingBinding.inflate(layoutInflater)
    }
    private val viewModel: OnBoardingViewModel by viewModels()
    /**
     * Created in initOnBoardingPager; it stays null before onCreate.
     */
    private var onBoardingAdapter: OnBoardingAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The content view must be set first so the pager and buttons exist when the setup calls
        // use them.
        initOnBoardingPager()
        setupClickListeners()
        handleBackPress()
    }

    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Closes this activity together with the ones below it that share its task
                    // affinity. Back therefore leaves the app instead of returning to an earlier
                    // screen.
                    finishAffinity()
                }
            })
    }

    private fun initOnBoardingPager() {
        onBoardingAdapter = OnBoardingAdapter()
        binding.onBoardingPager.adapter = onBoardingAdapter
        onBoardingAdapter?.setData(onBoardingList())
        // The indicator is linked only after the adapter has its data.
        binding.tabIndicator.setViewPager(binding.onBoardingPager)

        binding.onBoardingPager.apply {
            isUserInputEnabled = true
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateUIForPage(position)
                }
            })
        }
    }

    private fun setupClickListeners() {
        binding.skip.click {
            postAnalytics("on_boarding_get_skip")
            navigateToMain()
            // This still runs after navigateToMain, because finish() only schedules the activity
            // to close.
            viewModel.setIsOnBoardingShown(true)
        }

        binding.getStarted.click {
            // Pages 0 and 1 move forward by one page. Any other index, for example 2, counts as
            // the last page and completes onboarding.
            when (binding.onBoardingPager.currentItem) {
                0 -> binding.onBoardingPager.currentItem = 1
                1 -> binding.onBoardingPager.currentItem = 2
                else -> {
                    postAnalytics("on_boarding_get_started")
                    navigateToMain()
                    viewModel.setIsOnBoardingShown(true)
                }
            }
        }
    }

    /**
     * Indexes 0 and 1 show "continue" with Skip visible. Index 2 shows "get started" and hides
     * Skip without collapsing its space. Any other index leaves the UI unchanged.
     */
    private fun updateUIForPage(position: Int) {
        when (position) {
            0 -> {
                binding.getStarted.text = getString(R.string.continue_text)
                binding.skip.visible()
            }

            1 -> {
                binding.getStarted.text = getString(R.string.continue_text)
                binding.skip.visible()
            }

            2 -> {
                binding.getStarted.text = getString(R.string.get_started)
                binding.skip.invisible()
            }
        }
    }

    private fun navigateToMain() {
        // finish() removes onboarding from the back stack, so Back from the main screen does not
        // return here.
        startActivity(Intent(this@OnboardingActivity, MainActivity::class.java))
        finish()
    }

}
