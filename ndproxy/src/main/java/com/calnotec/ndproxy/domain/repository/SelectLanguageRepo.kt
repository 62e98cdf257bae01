/*
 * Declares a language catalogue: a suspending flow of result-wrapped language lists, plus a
 * synchronous default language.
 */
package com.calnotec.ndproxy.domain.repository

import com.calnotec.ndproxy.domain.model.LanguageModel
import com.calnotec.ndproxy.utilz.Result
import kotlinx.coroutines.flow.Flow

interface SelectLanguageRepo {
    suspend fun getLanguageList(): Flow<Result<List<LanguageModel>>>
    fun getDefaultLanguage() : LanguageModel
}
