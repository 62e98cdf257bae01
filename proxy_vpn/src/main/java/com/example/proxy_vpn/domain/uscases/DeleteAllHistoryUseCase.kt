/*
 * Clears every browser history entry by passing the call straight to the injected
 * BrowserDatabaseRepository.
 */
package com.example.proxy_vpn.domain.uscases

import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository
import javax.inject.Inject

class DeleteAllHistoryUseCase @Inject constructor(
    private val repository: BrowserDatabaseRepository
) {
    suspend operator fun invoke() = repository.deleteAllHistory()
}
