/*
 * Supplies the language-selection screen with its data and stores the user's choice. The list of
 * languages comes as a flow from SelectLanguageRepo, and each result is turned into a LanguageList
 * UI state. The chosen language and the flag for whether the language screen has been shown are
 * kept in AppPrefs. A read of the selected language never yields null, because it falls back to
 * the repository default when nothing is saved.
 */
package com.calnotec.ndproxy.presentation.views.core.select_language

import androidx.lifecycle.viewModelScope
import com.calnotec.ndproxy.domain.IS_LANGUAGE_SHOWN
import com.calnotec.ndproxy.domain.SELECTED_LANG
import com.calnotec.ndproxy.domain.model.LanguageModel
import com.calnotec.ndproxy.domain.repository.AppPrefs
import com.calnotec.ndproxy.domain.repository.SelectLanguageRepo
import com.calnotec.ndproxy.presentation.views.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SelectLanguageViewModel @Inject constructor(
    private val selectLanguageRepo: SelectLanguageRepo,
    private val appPrefs: AppPrefs,
) : BaseViewModel<SelectLanguageUiState>() {

    fun setLanguageShown(isLanguageShown : Boolean) = appPrefs.putBoolean(IS_LANGUAGE_SHOWN, isLanguageShown)

    /**
     * Each call launches a new coroutine that ends when the ViewModel's scope ends. The returned
     * Job lets the caller cancel it sooner.
     */
    fun getLanguagesList(): Job = viewModelScope.launch {
        collectFlow(
            selectLanguageRepo.getLanguageList()
        ) {
            updateUi(SelectLanguageUiState.LanguageList(it))
        }
    }

    fun getSelectedLanguage() : LanguageModel {
        // Returns the repository default when getObject finds nothing under SELECTED_LANG.
        return appPrefs.getObject(SELECTED_LANG, LanguageModel::class.java) ?: selectLanguageRepo.getDefaultLanguage()
    }

    fun setSelectedLanguage(languageModel: LanguageModel) {
        appPrefs.putObject(SELECTED_LANG, languageModel)
    }
}
