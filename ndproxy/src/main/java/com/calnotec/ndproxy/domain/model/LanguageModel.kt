/*
 * One language entry, where isSelected defaults to false when omitted.
 */
package com.calnotec.ndproxy.domain.model

data class LanguageModel(
    val languageName: String,
    val languageLocalName: String,
    val languageCode: String,
    val flagDrawable: Int,
    val isSelected: Boolean = false
)
