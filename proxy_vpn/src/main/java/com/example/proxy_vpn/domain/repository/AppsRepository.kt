/*
 * Exposes an AppInfo list as a Flow whose emissions are wrapped in Result.
 */
package com.example.proxy_vpn.domain.repository

import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.domain.model.AppInfo
import kotlinx.coroutines.flow.Flow

interface AppsRepository {
    suspend fun getAppsList() : Flow<Result<ArrayList<AppInfo>>>
}
