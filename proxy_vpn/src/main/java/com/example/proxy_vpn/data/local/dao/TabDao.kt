/*
 * Room access to saved browser tabs, one row per tag; getActiveTab returns the first row flagged
 * active or null, and it and getAllTabs are blocking calls rather than suspend functions.
 */
package com.example.proxy_vpn.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.proxy_vpn.data.local.entities.TabInfoEntity

@Dao
interface TabDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTab(tab: TabInfoEntity)

    @Delete
    suspend fun deleteTab(tab: TabInfoEntity)

    @Update
    suspend fun updateTab(tab: TabInfoEntity)

    @Query("SELECT * FROM tabs")
    fun getAllTabs(): List<TabInfoEntity>

    @Query("delete from tabs")
    suspend fun deleteAllTabs()

    /**
     * Room stores isActive as an integer, so 1 matches true.
     */
    @Query("SELECT * FROM tabs WHERE isActive = 1 LIMIT 1")
    fun getActiveTab(): TabInfoEntity?

}
