/*
 * Gives every subclass activity a base context wrapped in the language saved in preferences, so
 * its resources resolve in that locale.
 */
package com.example.proxy_vpn.presentation.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.example.proxy_vpn.core.utils.LanguageContextWrapper
import com.github.shadowsocks.preference.PrefUtils
import java.util.Locale
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        // If no language is saved, or its code is null, "en" is used.
        val selectedLangCode = PrefUtils.selectedLanguage?.languageCode ?: "en"
        Timber.d("selectedLangCode: $selectedLangCode")
        val language = Locale.forLanguageTag(selectedLangCode)
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase, language))
    }
}
