/*
 * Room database that holds the catalogue, favourites, time zones, their sync records and the price
 * cache in nine entity tables. It exposes one DAO per area through abstract properties that Room's
 * generated code implements.
 */
package ua.gartevan.cosmos.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import ua.gartevan.cosmos.data.db.dbo.CategoryDBO
import ua.gartevan.cosmos.data.db.dbo.CategorySyncDBO
import ua.gartevan.cosmos.data.db.dbo.CommonSyncDBO
import ua.gartevan.cosmos.data.db.dbo.FavoriteSymbolDBO
import ua.gartevan.cosmos.data.db.dbo.FavoriteSyncStateDBO
import ua.gartevan.cosmos.data.db.dbo.InstrumentDBO
import ua.gartevan.cosmos.data.db.dbo.PriceCacheDBO
import ua.gartevan.cosmos.data.db.dbo.TimeZoneDBO
import ua.gartevan.cosmos.data.db.dbo.TimeZoneSyncDBO

/**
 * Room checks this version against the stored schema when the database opens, so any change to an
 * entity needs a higher version.
 */
@Database(
    entities = [CategoryDBO::class, CategorySyncDBO::class, InstrumentDBO::class, TimeZoneDBO::class, TimeZoneSyncDBO::class,
        FavoriteSymbolDBO::class, FavoriteSyncStateDBO::class, CommonSyncDBO::class, PriceCacheDBO::class],
    version = 13
)
abstract class CosmosDatabase: RoomDatabase() {
    abstract val categoryDAO: CategoryDAO
    abstract val favoriteSymbolsDAO: FavoriteSymbolsDAO
    abstract val timeZoneDAO: TimeZoneDAO
}
