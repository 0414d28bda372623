/*
 * Room entity holding synced and hasFavorites flags, one row per account code.
 */
package ua.gartevan.cosmos.data.db.dbo

import androidx.room.Entity

@Entity(primaryKeys = ["accountCode"])
data class FavoriteSyncStateDBO(
    var accountCode: String,
    var synced: Boolean,
    var hasFavorites: Boolean
)
