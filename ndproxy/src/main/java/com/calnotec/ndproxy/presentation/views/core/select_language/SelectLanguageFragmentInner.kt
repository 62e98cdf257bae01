/*
 * Lets the user pick an app language from a searchable list and applies it to the running
 * activity. initViews builds the adapter around the stored language, attaches the search watcher
 * and then asks the view model for the list, which comes back through onUiUpdate as a LanguageList
 * state. Tapping a language replaces selectedLanguage, saves it through the view model, sets the
 * default locale and the activity's resource configuration, then opens connectFragment with
 * openFragmentExclusively. The not-found text and image are toggled both by an empty list and by
 * the search filter's callback.
 */
package com.calnotec.ndproxy.presentation.views.core.select_language

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.data.remote.postAnalytics
import com.calnotec.ndproxy.databinding.FragmentSelectLanguageInnerBinding
import com.calnotec.ndproxy.domain.model.LanguageModel
import com.calnotec.ndproxy.presentation.utilz.extensions.beGone
import com.calnotec.ndproxy.presentation.utilz.extensions.beVisible
import com.calnotec.ndproxy.presentation.utilz.extensions.click
import com.calnotec.ndproxy.presentation.utilz.extensions.openFragment
import com.calnotec.ndproxy.presentation.utilz.extensions.openFragmentExclusively
import com.calnotec.ndproxy.presentation.views.base.BaseFragment
import com.calnotec.ndproxy.presentation.widgets.adapters.LanguagesAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseFragment::class)
class SelectLanguageFragmentInner : Hilt_SelectLanguageFragmentInner<FragmentSelectLanguageInnerBinding, SelectLanguageUiState, SelectLanguageViewModel>() {

    private var languagesAdapter: LanguagesAdapter? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelectLanguageInnerBinding
        get() = FragmentSelectLanguageInnerBinding::inflate

    override val viewModel: SelectLanguageViewModel by viewModels()

    override fun onCreateFragment() {
        super.onCreateFragment()
        // Sent only while attached to an activity; with no activity the event is skipped.
        activity?.postAnalytics("language_selection")
    }

    override fun initViews() {
        super.initViews()
        // The adapter is built before getLanguagesList so the list state has somewhere to go;
        // onUiUpdate uses a safe call and would skip the list if the adapter were still null.
        initLanguagesRecycler()
        searchQueryChangeListener()
        viewModel.getLanguagesList()
    }

    override fun onUiUpdate(uiState: SelectLanguageUiState) {
        super.onUiUpdate(uiState)
        when (uiState) {
            is SelectLanguageUiState.LanguageList -> {
                languagesAdapter?.setLanguageList(uiState.languageList)
                // An empty list from the view model shows the not-found views, and a non-empty one
                // hides them.
                languageNotFoundVisibility(isVisible = uiState.languageList.isEmpty())
            }
        }
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        binding.backButton.click {
            onBackPressed()
        }

        binding.premium.click {
            openFragment(R.id.premiumFragment, true)
        }


    }



    /**
     * Set in initLanguagesRecycler before the adapter exists, so the tap callback and
     * applyConfigChanges can always read it.
     */
    private lateinit var selectedLanguage: LanguageModel
    private fun initLanguagesRecycler() {
        selectedLanguage = viewModel.getSelectedLanguage()
        languagesAdapter = LanguagesAdapter(selectedLanguage) {
            selectedLanguage = it
            navigateAfterRecreation()
        }
        binding.languageRecycler.adapter = languagesAdapter
    }


    private fun navigateAfterRecreation() {
        activity?.let {
            applyConfigChanges(it)
        }
    }

    private fun applyConfigChanges(activity: Activity) {
        viewModel.setSelectedLanguage(selectedLanguage)
        // The locale is built from the language code alone, so a code such as "fr" gives a locale
        // with no country part.
        val locale = Locale(selectedLanguage.languageCode)
        // Both the process default and the activity configuration are set: code that reads
        // Locale.getDefault sees the first, and resource lookup uses the second.
        Locale.setDefault(locale)
        val config = activity.resources.configuration
        config.setLocale(locale)

        activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
        // Runs only after the configuration update, so navigation happens with the new locale
        // already in place.
        openFragmentExclusively(R.id.selectLanguageFragmentInner, R.id.connectFragment)
    }

    private fun searchQueryChangeListener() {
        binding.searchLanguage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                Log.d("TAG", "onTextChanged: " + query)
                // The adapter's callback flag goes straight to languageNotFoundVisibility, so true
                // shows the not-found views.
                languagesAdapter?.filter(query) { isVisible ->
                    languageNotFoundVisibility(isVisible)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun languageNotFoundVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.emptyTxt.beVisible()
            binding.emptyVector.beVisible()
        } else {
            binding.emptyTxt.beGone()
            binding.emptyVector.beGone()
        }
    }
}
