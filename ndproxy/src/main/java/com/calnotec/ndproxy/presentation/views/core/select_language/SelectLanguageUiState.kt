/*
 * Screen states for the language picker; a single state carries the list to display.
 */
package com.calnotec.ndproxy.presentation.views.core.select_language

import com.calnotec.ndproxy.domain.model.LanguageModel

sealed interface SelectLanguageUiState {
    data class LanguageList(val languageList: List<LanguageModel>) : SelectLanguageUiState
}
