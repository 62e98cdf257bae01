/*
 * Measures the ping for an IP string and returns it as a Long.
 */
package com.example.proxy_vpn.domain.repository

interface PingRepository {
    suspend fun calculatePing(ip: String): Long
}
