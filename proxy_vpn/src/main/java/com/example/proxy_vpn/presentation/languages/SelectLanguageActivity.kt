/*
 * Shows the language picker, saves the chosen language and moves on to either the main screen or
 * onboarding. The view model supplies the list through LiveData and the starting selection, the
 * adapter reports taps back into the language field, and Apply saves that value and marks the
 * screen as shown. The static isFromDrawer flag picks the route for both Apply and Back. A native
 * ad shared through NativeAd is shown at once if it is already loaded, or later when its result
 * callback reports success, and it is destroyed along with this screen.
 */
package com.example.proxy_vpn.presentation.languages

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.example.proxy_vpn.R
import com.example.proxy_vpn.admob.NativeAd
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.extensions.safeAddView
import com.example.proxy_vpn.core.extensions.visible
import com.example.proxy_vpn.data.remote.postAnalytics
import com.example.proxy_vpn.databinding.ActivitySelectLanguageBinding
import com.example.proxy_vpn.databinding.GntLanguagesBinding
import com.example.proxy_vpn.presentation.base.BaseActivity
import com.example.proxy_vpn.presentation.main.MainActivity
import com.example.proxy_vpn.presentation.onboarding.OnboardingActivity
import com.github.shadowsocks.preference.LanguageModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class SelectLanguageActivity : Hilt_SelectLanguageActivity() {

    private val binding: ActivitySelectLanguageBinding by lazy {
        ActivitySelectLanguageBinding.inflate(layoutInflater)
    }

    private val viewModel: SelectLanguageViewModel by viewModels()

    private var languagesAdapter: LanguagesAdapter? = null
    private lateinit var language: LanguageModel

    companion object {
        /**
         * It lives in the companion, so its value outlives any one instance of this activity and
         * is read by both the back handling and the Apply route.
         */
        var isFromDrawer = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        postAnalytics(this, "language_screen")

        loadAndShowAd()

        viewModel.getLanguagesList()

        // The adapter is created further down in onCreate; the safe call drops any list that
        // arrives while it is still null, and Loading and Error states are only logged.
        viewModel.languageListState.observe(this) { result ->
            when (result) {
                is LanguageListUiState.Success -> languagesAdapter?.setLanguageList(result.languages)
                is LanguageListUiState.Error -> Timber.e(result.message)
                else -> Timber.d("Loading...")
            }
        }

        initLanguagesRecycler()
        handleBackPress()
        setOnClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying and clearing the shared ad means a later visit finds it null and has to wait
        // for NativeAd.setResult to report a new one.
        NativeAd.admobNativeAd?.destroy()
        NativeAd.admobNativeAd = null
    }

    // The languages native ad is loaded by the splash; it shows here once it has arrived.
    private fun loadAndShowAd() {
        if (NativeAd.admobNativeAd != null) showNativeAd() else NativeAd.setResult { if (it) showNativeAd() }
    }

    private fun initLanguagesRecycler() {
        language = viewModel.getSelectedLanguage()
        // Taps replace language, which Apply saves; until the first tap it holds the stored or
        // default language.
        languagesAdapter = LanguagesAdapter(language) { language = it }
        binding.recyclerView.adapter = languagesAdapter
    }

    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isFromDrawer) {
                        finish()
                    } else {
                        // Outside the drawer flow, Back still moves forward to onboarding, but
                        // without saving the picked language or the shown flag.
                        navigateToOnBoarding()
                    }
                }
            },
        )
    }

    private fun setOnClickListeners() {
        binding.btnApply.click {
            it.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click))
            navigateAfterRecreation()
        }
    }

    private fun navigateAfterRecreation() {
        viewModel.setLanguageShown(true)
        applyConfigChanges()
    }


    private fun applyConfigChanges() {
        // language is lateinit; initLanguagesRecycler sets it, and onCreate runs that before this
        // click listener is attached.
        viewModel.setSelectedLanguage(language)
        navigateToOnBoarding()
    }

    private fun navigateToOnBoarding() {
        if (isFromDrawer) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
        }
    }

    private fun showNativeAd() {
        binding.adFrame.visible()

        NativeAd.admobNativeAd?.let { ad ->
            val nativeAdView = GntLanguagesBinding.inflate(layoutInflater)
            NativeAd.populateNativeAdView(ad, nativeAdView)
            // Clearing first keeps a single ad view in the frame if this runs more than once.
            binding.adFrame.removeAllViews()
            binding.adFrame.safeAddView(nativeAdView.root)
        }
    }
}
