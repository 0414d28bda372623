/*
 * Builds one Room database as a Koin singleton and exposes its three DAOs as singletons taken from
 * that same database instance.
 */
package ua.gartevan.cosmos.di

import androidx.room.Room
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.dsl.module
import ua.gartevan.cosmos.data.db.CategoryDAO
import ua.gartevan.cosmos.data.db.CosmosDatabase
import ua.gartevan.cosmos.data.db.FavoriteSymbolsDAO
import ua.gartevan.cosmos.data.db.TimeZoneDAO

val databaseModule = module {
    single<CosmosDatabase> { provideDatabase(get<CosmosApplication>()) }
    single<CategoryDAO> { provideCategoryDao(get<CosmosDatabase>()) }
    single<TimeZoneDAO> { provideTimeZoneDao(get<CosmosDatabase>()) }
    single<FavoriteSymbolsDAO> { provideFavoriteSymbolsDao(get<CosmosDatabase>()) }
}

fun provideCategoryDao(database: CosmosDatabase): CategoryDAO = database.categoryDAO

/**
 * The database file is named "cosmos". If the schema version changes without a matching migration,
 * fallbackToDestructiveMigration drops and recreates the tables, so stored rows are lost instead
 * of the app crashing.
 */
fun provideDatabase(application: CosmosApplication): CosmosDatabase =
    Room.databaseBuilder(application, CosmosDatabase::class.java, "cosmos").fallbackToDestructiveMigration().build()

fun provideFavoriteSymbolsDao(database: CosmosDatabase): FavoriteSymbolsDAO = database.favoriteSymbolsDAO

fun provideTimeZoneDao(database: CosmosDatabase): TimeZoneDAO = database.timeZoneDAO
