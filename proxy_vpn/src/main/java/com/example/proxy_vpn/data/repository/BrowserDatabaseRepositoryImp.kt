/*
 * Backs the browser history repository contract with HistoryDao, offering history as a Flow, as
 * pages and as a count, plus insert and delete operations.
 */
package com.example.proxy_vpn.data.repository

import com.example.proxy_vpn.data.local.dao.HistoryDao
import com.example.proxy_vpn.data.local.entities.History
import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Every call goes straight to HistoryDao, with no caching or extra checks here.
 */
class BrowserDatabaseRepositoryImp @Inject constructor(
    private val historyDao: HistoryDao
) : BrowserDatabaseRepository {

    override suspend fun deleteAllHistory() {
        historyDao.deleteAll()
    }

    override suspend fun deleteHistory(history: History) {
        historyDao.delete(history);

    }

    /**
     * Unlike the other members this is not suspend; it hands back the DAO's Flow for the caller to
     * collect.
     */
    override fun getAllHistory(): Flow<List<History>> {
        return historyDao.getAll()
    }

    /**
     * offset and pageSize pass through unchanged.
     */
    override suspend fun getHistory(offset: Int, pageSize: Int): List<History> {
        return historyDao.getHistory(offset, pageSize)
    }

    override suspend fun getHistoryCount(): Long {
        return historyDao.count()
    }

    /**
     * The DAO's Long result reaches the caller unchanged.
     */
    override suspend fun insertHistory(history: History): Long {
        return historyDao.insertHistory(history)

    }
}
