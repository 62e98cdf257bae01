/*
 * Supplies the language picker's data: a flow that emits the static language list once as a
 * success result, and a fixed English entry as the default.
 */
package com.calnotec.ndproxy.data.repository

import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.data.local.statics.languagesList
import com.calnotec.ndproxy.domain.model.LanguageModel
import com.calnotec.ndproxy.domain.repository.SelectLanguageRepo
import com.calnotec.ndproxy.utilz.Result
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SelectLanguageRepoImpl @Inject constructor() : SelectLanguageRepo {

    override suspend fun getLanguageList(): Flow<Result<List<LanguageModel>>> {
        return callbackFlow {
            trySend(Result.success(languagesList()))
            // Keeps the flow open after its single emission until the collector cancels;
            // callbackFlow throws if its block ends without this.
            awaitClose()
        }
    }

    override fun getDefaultLanguage(): LanguageModel {
        return LanguageModel("English", "English", "en", R.drawable.en)
    }

}
