/*
 * Sync phase; TradeCategoriesProjection treats only SYNCING specially.
 */
package ua.gartevan.cosmos.data.managers.categories

enum class CategoriesSyncStatus {
    IDLE,
    SYNCING,
    FAILED
}
