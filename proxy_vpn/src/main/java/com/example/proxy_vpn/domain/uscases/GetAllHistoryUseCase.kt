package com.example.proxy_vpn.domain.uscases

import com.example.proxy_vpn.data.local.entities.History
import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * All history, newest first; the flow emits again on every change of the table.
 */
class GetAllHistoryUseCase @Inject constructor(
    private val repository: BrowserDatabaseRepository
) {
    operator fun invoke(): Flow<List<History>> = repository.getAllHistory()
}
