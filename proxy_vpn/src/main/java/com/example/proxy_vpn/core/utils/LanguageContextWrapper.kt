/*
 * Wraps a context in one whose configuration uses a chosen locale, so resources resolve in that
 * language. wrap also sets the process-wide default LocaleList. A null context gives a wrapper
 * around null, with no locale change.
 */
package com.example.proxy_vpn.core.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.LocaleList
import java.util.Locale

class LanguageContextWrapper(base: Context?) : ContextWrapper(base) {

    companion object {
        fun wrap(context: Context?, newLocale: Locale): LanguageContextWrapper {

            return context?.let {
                val resources: Resources = it.resources
                val configuration = resources.configuration

                // Update locale configuration
                configuration.setLocale(newLocale)

                // Create LocaleList, make it the default and apply it
                val localeList = LocaleList(newLocale)
                // This default applies to every later locale lookup in the process, not just to
                // this wrapper.
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)

                // Apply configuration to base context
                val baseContext = context.createConfigurationContext(configuration)

                return LanguageContextWrapper(baseContext)
            } ?: LanguageContextWrapper(context)

        }
    }
}
