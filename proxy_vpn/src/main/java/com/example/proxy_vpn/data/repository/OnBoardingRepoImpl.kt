/*
 * Serves the onboarding pages from the local onBoardingList() as a flow holding one success
 * result, with no loading or error state.
 */
package com.example.proxy_vpn.data.repository

import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.core.utils.onBoardingList
import com.example.proxy_vpn.domain.model.OnBoarding
import com.example.proxy_vpn.domain.repository.OnBoardingRepo
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class OnBoardingRepoImpl @Inject constructor() : OnBoardingRepo {
    /**
     * Emits the pages once, then stays open until the collector cancels.
     */
    override suspend fun getOnBoardingList(): Flow<Result<List<OnBoarding>>> = callbackFlow {
        // The fresh channel is buffered, so this single trySend always has room.
        trySend(Result.success(onBoardingList()))
        // Without awaitClose, callbackFlow throws once the block returns.
        awaitClose()
    }
}
