/*
 * Removes one history entry by handing it unchanged to BrowserDatabaseRepository.deleteHistory;
 * the injected repository decides how the row is matched.
 */
package com.example.proxy_vpn.domain.uscases

import com.example.proxy_vpn.data.local.entities.History
import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository
import javax.inject.Inject

class DeleteHistoryUseCase @Inject constructor(
    private val repository: BrowserDatabaseRepository
) {
    suspend operator fun invoke(history: History) = repository.deleteHistory(history)
}
