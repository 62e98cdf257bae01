/*
 * Applies a chosen locale to a Context: wrap sets it on the context's configuration and as the
 * process-wide default locale list, then wraps a context created from that configuration.
 */
package com.calnotec.ndproxy.presentation.utilz.helperz

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.LocaleList

import java.util.Locale

class LanguageContextWrapper(base: Context?) : ContextWrapper(base) {

    companion object {
        fun wrap(context: Context?, newLocale: Locale): LanguageContextWrapper {
            // A null context gets a wrapper with a null base and no locale applied.
            if (context == null) return LanguageContextWrapper(context)

            val config: Configuration = context.resources.configuration
            config.setLocale(newLocale)

            val localeList = LocaleList(newLocale)
            // This default applies to the whole process, not only the returned context.
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)

            return LanguageContextWrapper(context.createConfigurationContext(config))
        }
    }
}
