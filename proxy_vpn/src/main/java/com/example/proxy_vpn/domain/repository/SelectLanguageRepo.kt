/*
 * Returns a default LanguageModel synchronously, and supplies the full language list as a Flow of
 * Result-wrapped lists.
 */
package com.example.proxy_vpn.domain.repository

import com.example.proxy_vpn.core.utils.Result
import com.github.shadowsocks.preference.LanguageModel
import kotlinx.coroutines.flow.Flow

interface SelectLanguageRepo {
    fun getDefaultLanguage() : LanguageModel
    suspend fun getLanguageList() : Flow<Result<List<LanguageModel>>>
}
