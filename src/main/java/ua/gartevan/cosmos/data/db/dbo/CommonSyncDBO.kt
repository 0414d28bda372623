/*
 * Room entity holding one timestamp for each sync name, keyed by syncName.
 */
package ua.gartevan.cosmos.data.db.dbo

import androidx.room.Entity

 @Entity(primaryKeys = ["syncName"])
 data class CommonSyncDBO (
     var syncName: String,
     var timestamp: Long
 )
