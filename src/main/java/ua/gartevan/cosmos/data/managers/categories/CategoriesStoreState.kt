/*
 * Immutable state of the categories store for one account, with an available and a fresh snapshot
 * plus sync, source and error status; defaults describe an uninitialized empty store.
 */
package ua.gartevan.cosmos.data.managers.categories

data class CategoriesStoreState(
    val accountCode: String = "",
    val availableSnapshot: CategoriesSnapshot? = null,
    val freshSnapshot: CategoriesSnapshot? = null,
    val freshness: CategoriesFreshness = CategoriesFreshness.EMPTY,
    val syncStatus: CategoriesSyncStatus = CategoriesSyncStatus.IDLE,
    val source: CategoriesSource = CategoriesSource.NONE,
    val dataVersion: Long = 0L,
    val initialized: Boolean = false,
    val lastError: Throwable? = null
)
