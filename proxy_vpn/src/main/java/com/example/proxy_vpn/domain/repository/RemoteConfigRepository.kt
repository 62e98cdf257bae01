/*
 * Neither method returns a value, so any fetched configuration reaches the app only through
 * implementation side effects.
 */
package com.example.proxy_vpn.domain.repository

interface RemoteConfigRepository {
    fun setDefaultIds()
    suspend fun getRemoteResponse()

}
