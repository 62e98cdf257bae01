package com.example.proxy_vpn.presentation.widgets.dialogs

import com.example.proxy_vpn.core.utils.languagesList
import com.github.shadowsocks.preference.LanguageModel

/**
 * The languages offered in the drawer's language sheet.
 */
fun loadLanguages(): List<LanguageModel> = languagesList()
