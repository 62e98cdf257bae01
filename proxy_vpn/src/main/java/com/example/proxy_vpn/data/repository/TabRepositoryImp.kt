/*
 * Adapts TabDao to the domain TabRepository interface: each override forwards its argument to the
 * matching DAO call and returns that result unchanged, with no caching, mapping or threading of
 * its own.
 */
package com.example.proxy_vpn.data.repository

import com.example.proxy_vpn.data.local.dao.TabDao
import com.example.proxy_vpn.data.local.entities.TabInfoEntity
import com.example.proxy_vpn.domain.repository.TabRepository
import javax.inject.Inject

class TabRepositoryImp @Inject constructor(
    private val tabDao: TabDao
) : TabRepository {
    override suspend fun deleteAllTabs() = tabDao.deleteAllTabs()

    override suspend fun deleteTab(tab: TabInfoEntity) = tabDao.deleteTab(tab)

    override suspend fun getActiveTab() = tabDao.getActiveTab()

    override suspend fun getAllTabs(): List<TabInfoEntity> = tabDao.getAllTabs()

    override suspend fun insertTab(tab: TabInfoEntity) = tabDao.insertTab(tab)

    override suspend fun updateTab(tab: TabInfoEntity) = tabDao.updateTab(tab)

}
