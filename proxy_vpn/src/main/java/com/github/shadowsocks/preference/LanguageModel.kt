/*
 * Immutable value describing one language option; isSelected is false unless given.
 */
package com.github.shadowsocks.preference

data class LanguageModel(
    val languageName: String,
    val languageLocalName: String,
    val languageCode: String,
    val flagDrawable: Int,
    val isSelected: Boolean = false,
)
