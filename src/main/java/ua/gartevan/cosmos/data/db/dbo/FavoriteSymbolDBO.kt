/*
 * Room entity for a favorite symbol, keyed by symbol alone, with flags for pending adds and
 * removals.
 */
package ua.gartevan.cosmos.data.db.dbo

import androidx.room.Entity

@Entity(primaryKeys = ["symbol"])
data class FavoriteSymbolDBO (
    var accountCode: String,
    var symbol: String,
    var synced: Boolean = false,
    var toAdd: Boolean = false,
    var toRemove: Boolean = false,
    var weight: Int
)
