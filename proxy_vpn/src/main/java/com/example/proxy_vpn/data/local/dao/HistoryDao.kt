/*
 * Room access to the browsing history table: a live Flow of all entries newest first, paged
 * one-shot reads, a row count, and single or bulk deletes.
 */
package com.example.proxy_vpn.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.proxy_vpn.data.local.entities.History
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {

    @Query("SELECT * FROM history ORDER BY time DESC")
    fun getAll(): Flow<List<History>>

    /**
     * IGNORE means an entry whose id already exists is dropped, and Room returns -1 instead of a
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertHistory(history: History): Long

    @Delete
    suspend fun delete(history: History)

    /**
     * The offset counts rows, not pages: offset 40 with pageSize 20 gives the 41st to 60th newest
     * entries.
     */
    @Query("SELECT * FROM history ORDER BY time DESC LIMIT :pageSize OFFSET :offset")
    suspend fun getHistory(offset: Int, pageSize: Int): List<History>

    @Query("SELECT COUNT(*) FROM history")
    suspend fun count(): Long

    @Query("DELETE FROM history")
    suspend fun deleteAll()
}
