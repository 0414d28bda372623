/*
 * Room DAO that stores each customer's time zones, read back ordered by priority, together with
 * the time they were last replaced.
 */
package ua.gartevan.cosmos.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ua.gartevan.cosmos.data.db.dbo.TimeZoneDBO
import ua.gartevan.cosmos.data.db.dbo.TimeZoneSyncDBO

@Dao
abstract class TimeZoneDAO {
    @Query("DELETE FROM time_zones WHERE customerId = :customerId")
    abstract fun deleteTimeZones(customerId: String)

    @Insert
    abstract fun insertTimeZones(timeZones: List<TimeZoneDBO>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTimeZoneSync(syncDBO: TimeZoneSyncDBO)

    @Query("SELECT lastSyncTime FROM time_zones_sync WHERE customerId = :customerId")
    abstract fun findTimeZoneSyncTime(customerId: String): Long?

    @Query("SELECT * FROM time_zones WHERE customerId = :customerId ORDER BY priority")
    abstract fun getTimeZones(customerId: String): List<TimeZoneDBO?>

    @Transaction
    open fun replaceTimeZones(customerId: String, timeZoneDBOList: List<TimeZoneDBO>) {
        // An empty list changes nothing: the stored zones and their last sync time stay as they
        // were.
        if (timeZoneDBOList.isNotEmpty()) {
            deleteTimeZones(customerId)
            insertTimeZones(timeZoneDBOList)
            insertTimeZoneSync(TimeZoneSyncDBO(customerId, System.currentTimeMillis()))
        }
    }
}
