/*
 * Models three states of loading the language list: loading, failed with a message, or loaded.
 */
package com.example.proxy_vpn.presentation.languages

import com.github.shadowsocks.preference.LanguageModel

sealed class LanguageListUiState {

    object Loading : LanguageListUiState()
    data class Error(val message: String) : LanguageListUiState()
    data class Success(val languages: List<LanguageModel>) : LanguageListUiState()
}
