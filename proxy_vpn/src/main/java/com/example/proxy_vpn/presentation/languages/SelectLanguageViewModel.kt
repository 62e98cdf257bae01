/*
 * Feeds the language screen by turning the repository's flow of results into LiveData UI states,
 * and reads and writes the chosen language and the shown flag in preferences.
 */
package com.example.proxy_vpn.presentation.languages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.domain.repository.AppPrefs
import com.example.proxy_vpn.domain.repository.SelectLanguageRepo
import com.github.shadowsocks.preference.LanguageModel
import com.github.shadowsocks.preference.PrefUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SelectLanguageViewModel @Inject constructor(
    private val selectLanguageRepo: SelectLanguageRepo,
    private val appPrefs: AppPrefs
) : ViewModel() {

    private val _languageListState = MutableLiveData<LanguageListUiState>()
    val languageListState: LiveData<LanguageListUiState> = _languageListState

    fun getLanguagesList() {
        // Each call launches another collector on viewModelScope; Loading is posted first, then
        // every emission replaces the state, with results that are neither Success nor Error
        // mapped back to Loading.
        viewModelScope.launch {
            _languageListState.value = LanguageListUiState.Loading
            selectLanguageRepo.getLanguageList().collect { result ->
                when (result) {
                    is Result.Success -> _languageListState.value = LanguageListUiState.Success(result.data)
                    is Result.Error -> _languageListState.value = LanguageListUiState.Error(result.message)
                    else -> _languageListState.value = LanguageListUiState.Loading
                }
            }
        }
    }

    fun getSelectedLanguage(): LanguageModel {
        // Falls back to the repository's default when no language has been saved yet.
        return PrefUtils.selectedLanguage ?: selectLanguageRepo.getDefaultLanguage()
    }

    fun setSelectedLanguage(languageModel: LanguageModel) {
        PrefUtils.selectedLanguage = languageModel
    }

    fun setLanguageShown(isLanguageShown: Boolean) {
        // Stored under the key IS_LANGUAGE_SHOWN; the activity sets it to true only when Apply is
        // pressed.
        appPrefs.putBoolean("IS_LANGUAGE_SHOWN", isLanguageShown)
    }
}
