package com.example.proxy_vpn.domain.uscases

import com.example.proxy_vpn.data.local.entities.History
import com.example.proxy_vpn.domain.repository.BrowserDatabaseRepository
import javax.inject.Inject

/**
 * One page of history, newest first. pageNo counts from 0; the repository takes a row offset,
 * so the page number is turned into one here.
 */
class GetHistoryUseCase @Inject constructor(
    private val repository: BrowserDatabaseRepository
) {
    suspend operator fun invoke(pageNo: Int, pageSize: Int): List<History> =
        repository.getHistory(pageNo * pageSize, pageSize)
}
