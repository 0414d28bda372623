package ua.gartevan.cosmos.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room generates the implementations of these DAO accessors.
 */
@Database
abstract class CosmosDatabase: RoomDatabase() {
    abstract val categoryDAO: CategoryDAO
    abstract val favoriteSymbolsDAO: FavoriteSymbolsDAO
    abstract val timeZoneDAO: TimeZoneDAO
}
