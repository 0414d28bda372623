/*
 * Room entity holding one timestamp for each account code and design type pair.
 */
package ua.gartevan.cosmos.data.db.dbo

import androidx.room.Entity

 @Entity(primaryKeys = ["accountCode", "designType"])
 data class CategorySyncDBO(
     val accountCode: String,
     val timestamp: Long,
     val designType: String
 )
