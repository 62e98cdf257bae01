/*
 * Declares suspending operations to add, update, remove, list and clear stored TabInfoEntity
 * records, and to look up the active tab.
 */
package com.example.proxy_vpn.domain.repository

import com.example.proxy_vpn.data.local.entities.TabInfoEntity

interface TabRepository {

    suspend fun insertTab(tab: TabInfoEntity)

    suspend fun deleteTab(tab: TabInfoEntity)

    suspend fun updateTab(tab: TabInfoEntity)

    /**
     * Returns every tab in one list, without the offset and page size that history lookup takes.
     */
    suspend fun getAllTabs(): List<TabInfoEntity>

    /**
     * Null when no tab is active.
     */
    suspend fun getActiveTab(): TabInfoEntity?

    suspend  fun deleteAllTabs()


}
