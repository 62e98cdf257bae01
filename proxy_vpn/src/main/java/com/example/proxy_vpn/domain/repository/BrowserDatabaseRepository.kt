/*
 * Inserts and deletes browser History entries, and reads them either in pages by offset and page
 * size, with a total count available, or as one Flow of every entry.
 */
package com.example.proxy_vpn.domain.repository

import com.example.proxy_vpn.data.local.entities.History
import kotlinx.coroutines.flow.Flow

interface BrowserDatabaseRepository {

    suspend fun insertHistory(history: History):Long
    suspend fun getHistoryCount():Long
    suspend fun getHistory(offset:Int,pageSize:Int):List<History>
    fun getAllHistory():Flow<List<History>>
    suspend fun deleteHistory(history: History)
    suspend fun deleteAllHistory()
}
