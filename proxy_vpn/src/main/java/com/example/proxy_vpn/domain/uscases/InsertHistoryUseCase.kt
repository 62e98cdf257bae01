package com.example.proxy_vpn.domain.uscases

import com.example.proxy_vpn.data.local.entities.History
import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository

/**
 * Provided by DatabaseModule. Returns the new row id, or -1 when a row with the same id already
 * exists (the insert ignores conflicts).
 */
class InsertHistoryUseCase(
    private val repository: BrowserDatabaseRepository
) {
    suspend operator fun invoke(history: History): Long = repository.insertHistory(history)
}
