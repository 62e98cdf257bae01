/*
 * Lets the user pick an app language from a list and then continue to onboarding. initViews asks
 * the view model for the languages, and onUiUpdate passes the resulting list to the adapter. Taps
 * in the adapter only update the local selectedLanguage. The continue button and the back press
 * both run navigateAfterRecreation, which marks the picker as shown, saves the choice, applies its
 * locale and opens onboarding.
 */
package com.calnotec.ndproxy.presentation.views.core.select_language

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.data.remote.postAnalytics
import com.calnotec.ndproxy.databinding.FragmentSelectLanguageBinding
import com.calnotec.ndproxy.domain.model.LanguageModel
import com.calnotec.ndproxy.presentation.utilz.extensions.click
import com.calnotec.ndproxy.presentation.utilz.extensions.openFragmentExclusively
import com.calnotec.ndproxy.presentation.views.base.BaseFragment
import com.calnotec.ndproxy.presentation.widgets.adapters.LanguagesAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import androidx.activity.addCallback

@AndroidEntryPoint(BaseFragment::class)
class SelectLanguageFragment :
    Hilt_SelectLanguageFragment<FragmentSelectLanguageBinding, SelectLanguageUiState, SelectLanguageViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelectLanguageBinding
        get() = FragmentSelectLanguageBinding::inflate
    override val viewModel: SelectLanguageViewModel by viewModels()

    private var languagesAdapter: LanguagesAdapter? = null
    /**
     * Assigned in initLanguagesRecycler and read by applyConfigChanges, so a read before initViews
     * runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var selectedLanguage: LanguageModel

    override fun onCreateFragment() {
        super.onCreateFragment()
        activity?.postAnalytics("language_selection")
    }

    override fun initViews() {
        super.initViews()
        // This request is made before the adapter exists, so onUiUpdate uses a safe call; a list
        // that arrives while the adapter is null is dropped.
        viewModel.getLanguagesList()
        initLanguagesRecycler()
        handleBackPress()
    }

    override fun onUiUpdate(uiState: SelectLanguageUiState) {
        super.onUiUpdate(uiState)
        when (uiState) {
            is SelectLanguageUiState.LanguageList -> {
                languagesAdapter?.setLanguageList(uiState.languageList)
            }
        }
    }

    private fun initLanguagesRecycler() {
        selectedLanguage = viewModel.getSelectedLanguage()
        // The adapter starts with the stored language highlighted. Its callback only replaces the
        // local field, and nothing is persisted until continue or back.
        languagesAdapter = LanguagesAdapter(selectedLanguage) { selectedLanguage = it }
        binding.languageRecycler.adapter = languagesAdapter
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        binding.continueBtn.click {
            Log.d("TAG", "setOnClickListeners: $")
            navigateAfterRecreation()
        }
    }

    private fun handleBackPress() {
        // Registering with this fragment as lifecycle owner removes the callback with the
        // fragment. Back then runs the same path as continue instead of the default back action.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            navigateAfterRecreation()
        }
    }

    private fun navigateAfterRecreation() {
        viewModel.setLanguageShown(true)
        activity?.let {
            applyConfigChanges(activity = it)
        }
    }

    // Saves the chosen language, applies its locale to the activity resources and moves on to onboarding
    private fun applyConfigChanges(activity: Activity) {
        viewModel.setSelectedLanguage(selectedLanguage)
        val languageCode = selectedLanguage.languageCode
        val locale = Locale(languageCode)
        // Setting the default locale and updating the activity resources configuration makes
        // strings resolve in the chosen language.
        Locale.setDefault(locale)
        val configuration = activity.resources.configuration
        configuration.setLocale(locale)
        activity.resources.updateConfiguration(
            configuration,
            activity.resources.displayMetrics
        )
        openFragmentExclusively(
            R.id.selectLanguageFragment,
            R.id.onBoardingFragment
        )
    }
}
