package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ralteto.booklib.bean.BookAndGroup
import kotlinx.coroutines.flow.Flow

@Dao
interface BookShelfGroupDao {

    @Query("UPDATE BookShelfGroup SET createTime = :time WHERE groupName = :gName")
    fun updateGroupTime(gName: String, time: Long)

    @Query("DELETE FROM BookShelfGroup WHERE groupName = :name")
    fun deleteByName(name: String)

    @Query("DELETE FROM BookShelfGroup WHERE groupName = :name")
    fun deleteGroupByName(name: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGroup(group: BookShelfGroup)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGroup(groups: List<BookShelfGroup>)

    @Query("SELECT * FROM BookShelfGroup ORDER BY createTime DESC")
    fun getAllGroup(): Flow<List<BookShelfGroup>>

    @Query("SELECT * FROM BookShelfGroup")
    fun getAllGroups(): List<BookShelfGroup>

    @Query("SELECT groupName FROM BookShelfGroup WHERE localId = :localId")
    fun getGroupName(localId: Long): Flow<String?>

    @Transaction
    @Query("SELECT * FROM BookShelfGroup")
    fun getBookGroup(): Flow<List<BookAndGroup>>

    @Transaction
    @Query("SELECT * FROM BookShelfGroup")
    fun getGroupBookIds(): List<GroupBookIds>

    /**
     * "" when no group has this localGroup value.
     */
    @Query("SELECT IFNULL((SELECT groupName FROM BookShelfGroup WHERE localGroup = :local LIMIT 1), '')")
    fun getGroupNameByLocal(local: Int): String

    @Query("UPDATE BookShelfGroup SET groupName = :gName WHERE localId = :localId")
    fun updateGroupName(localId: Long, gName: String)
}
