/*
 * Provides the onboarding pages as a Flow that emits Result-wrapped lists of OnBoarding.
 */
package com.example.proxy_vpn.domain.repository

import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.domain.model.OnBoarding
import kotlinx.coroutines.flow.Flow

interface OnBoardingRepo {
    suspend fun getOnBoardingList(): Flow<Result<List<OnBoarding>>>
}
