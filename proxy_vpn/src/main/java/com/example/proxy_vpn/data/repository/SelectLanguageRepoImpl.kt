/*
 * Gives the language picker its list of languages as a flow and supplies English as the fallback
 * language.
 */
package com.example.proxy_vpn.data.repository

import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.core.utils.languagesList
import com.example.proxy_vpn.domain.repository.SelectLanguageRepo
import com.github.shadowsocks.preference.LanguageModel
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SelectLanguageRepoImpl @Inject constructor() : SelectLanguageRepo {
    override suspend fun getLanguageList(): Flow<Result<List<LanguageModel>>> = callbackFlow {
        // Sends the whole list once, wrapped as a success.
        trySend(Result.success(languagesList()))
        // Keeps the flow open after that single emission until the collector cancels, so
        // collection does not end by itself.
        awaitClose()
    }

    /**
     * Builds a new English model on every call instead of looking it up in languagesList.
     */
    override fun getDefaultLanguage(): LanguageModel {
        return LanguageModel("English","English","en",R.drawable.en)
    }


}
