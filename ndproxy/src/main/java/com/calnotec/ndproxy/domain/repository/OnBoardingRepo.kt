/*
 * Declares a suspending source that yields a flow of result-wrapped onboarding item lists.
 */
package com.calnotec.ndproxy.domain.repository

import com.calnotec.ndproxy.domain.model.OnBoarding
import com.calnotec.ndproxy.utilz.Result
import kotlinx.coroutines.flow.Flow

interface OnBoardingRepo {
    suspend fun getOnBoardingList(): Flow<Result<List<OnBoarding>>>
}
