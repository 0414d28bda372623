/*
 * Room entity for a time zone keyed by zoneId, with display offset, millisecond offset and order.
 */
package ua.gartevan.cosmos.data.db.dbo

import androidx.room.Entity

@Entity(primaryKeys = ["zoneId"])
data class TimeZoneDBO(
    val customerId: String,
    val zoneId: String,
    val zoneDisplayOffset: String,
    val zoneMillisOffset: Long,
    val order: Int
)
