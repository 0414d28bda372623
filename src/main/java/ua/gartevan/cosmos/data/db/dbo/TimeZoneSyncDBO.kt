/*
 * Room entity holding one timestamp for each customer id.
 */
package ua.gartevan.cosmos.data.db.dbo

import androidx.room.Entity

@Entity(primaryKeys = ["customerId"])
data class TimeZoneSyncDBO(
    val customerId: String,
    val timestamp: Long
)
