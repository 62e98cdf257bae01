/*
 * Exposes the static onboarding list as a flow. The callbackFlow sends one success result and then
 * suspends in awaitClose, so the flow stays open until its collector cancels rather than
 * completing.
 */
package com.calnotec.ndproxy.data.repository

import com.calnotec.ndproxy.data.local.statics.onBoardingList
import com.calnotec.ndproxy.domain.model.OnBoarding
import com.calnotec.ndproxy.domain.repository.OnBoardingRepo
import com.calnotec.ndproxy.utilz.Result
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class OnBoardingRepoImpl @Inject constructor() : OnBoardingRepo {

    override suspend fun getOnBoardingList():
            Flow<Result<List<OnBoarding>>> =
        callbackFlow {
            trySend(Result.success(onBoardingList()))
            awaitClose()
        }
}
