/*
 * Room DAO for the market catalogue: categories, their instruments, cached prices and sync stamps,
 * with category and instrument rows scoped by account code and design type. syncCategories
 * flattens a CategoryTreeNode tree and, in one transaction, swaps the account's category and
 * instrument rows for it and records a sync stamp. Reads come back as lists or as Flows that Room
 * re-emits when a queried table changes. getCategoriesAndSymbols and observeCategoriesAndSymbols
 * fetch categories and instruments separately and join them in memory by categoryId.
 */
package ua.gartevan.cosmos.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ua.gartevan.cosmos.data.db.dbo.CategoryAndSymbols
import ua.gartevan.cosmos.data.db.dbo.CategoryDBO
import ua.gartevan.cosmos.data.db.dbo.CategorySyncDBO
import ua.gartevan.cosmos.data.db.dbo.CategoryTreeNode
import ua.gartevan.cosmos.data.db.dbo.InstrumentDBO
import ua.gartevan.cosmos.data.db.dbo.InstrumentTuple
import ua.gartevan.cosmos.data.db.dbo.PriceCacheDBO

@Dao
abstract class CategoryDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCategories(categoryDBOS: Collection<CategoryDBO?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertInstruments(instrumentDBOS: Collection<InstrumentDBO?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPriceCaches(priceCacheDBOs: Collection<PriceCacheDBO?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSyncRecord(syncDBO: CategorySyncDBO)

    /**
     * Removes the categories of every account except accountCode within designType, so only that
     * account's catalogue stays: with rows for A and B and accountCode A, B's rows go.
     * deleteInstruments applies the same rule to instruments.
     */
    @Query("DELETE FROM categories WHERE accountCode != :accountCode AND designType = :designType")
    abstract suspend fun deleteCategories(
        accountCode: String,
        designType: String
    )

    @Query("DELETE FROM instruments WHERE accountCode != :accountCode AND designType = :designType")
    abstract suspend fun deleteInstruments(
        accountCode: String,
        designType: String
    )

    /**
     * Unlike deleteCategories, this and deleteInstrumentsForAccount remove only the given
     * account's rows; syncCategories calls them before reinserting.
     */
    @Query("DELETE FROM categories WHERE accountCode = :accountCode AND designType = :designType")
    abstract fun deleteCategoriesForAccount(
        accountCode: String,
        designType: String
    )

    @Query("DELETE FROM instruments WHERE accountCode = :accountCode AND designType = :designType")
    abstract fun deleteInstrumentsForAccount(
        accountCode: String,
        designType: String
    )

    @Query("SELECT * FROM categories WHERE accountCode = :accountCode AND designType = :designType ORDER BY categoryId")
    abstract fun observeCategories(
        accountCode: String,
        designType: String
    ): Flow<List<CategoryDBO>>

    @Query("SELECT * FROM categories WHERE accountCode = :accountCode AND designType = :designType ORDER BY categoryId")
    @RewriteQueriesToDropUnusedColumns
    abstract fun getCategories(accountCode: String, designType: String): List<CategoryDBO>

    /**
     * Returns at most one row for the symbol. It prefers a row whose cachedHistoryCategoryId joins
     * to a titled category, then any row with a cachedHistoryCategoryId (IS NULL sorts 0 before
     * 1), then the newest cachedHistoryDate. The result is null when the account has no such
     * symbol.
     */
    @Query("SELECT i.* FROM instruments i LEFT JOIN categories c ON " +
            "(i.accountCode = c.accountCode AND i.designType = c.designType AND i.cachedHistoryCategoryId = c.categoryId) " +
            "WHERE i.symbolName = :symbol AND i.accountCode = :accountCode AND i.designType = :designType " +
            "ORDER BY CASE WHEN c.localizedCategoryTitle IS NULL THEN 1 ELSE 0 END, i.cachedHistoryCategoryId IS NULL, " +
            "i.cachedHistoryDate DESC LIMIT 1")
    abstract fun findInstrument(
        symbol: String,
        accountCode: String,
        designType: String
    ): InstrumentTuple?

    @Query("SELECT * FROM price_cache WHERE cachedHistoryCategoryId = :categoryId AND symbolName = :symbolName")
    abstract fun findPriceCache(categoryId: String, symbolName: String): PriceCacheDBO?

    @Query("SELECT * FROM instruments " +
            "WHERE (symbolName LIKE :query OR localizedName LIKE :query) " +
            "AND accountCode = :accountCode AND designType = :designType")
    /**
     * The query text is bound into LIKE as given, so callers add % wildcards themselves. It
     * matches either the symbol or the localized name, and SQLite's LIKE ignores ASCII case.
     */
    abstract fun searchInstruments(
        query: String,
        accountCode: String,
        designType: String
    ): Flow<List<InstrumentDBO>>

    @Query("SELECT * FROM instruments WHERE accountCode = :accountCode AND designType = :designType")
    abstract fun getInstruments(accountCode: String, designType: String): List<InstrumentDBO>

    @Query("SELECT * FROM instruments WHERE accountCode = :accountCode AND designType = :designType")
    abstract fun observeAccountInstruments(accountCode: String, designType: String): Flow<List<InstrumentDBO>>

    /**
     * Each stored category of the account with the instruments stored under its id (null when it
     * has none).
     */
    open fun getCategoriesAndSymbols(accountCode: String, designType: String): List<CategoryAndSymbols> =
        joinInstruments(getCategories(accountCode, designType), getInstruments(accountCode, designType))

    /**
     * Emits again whenever the account's categories or instruments change.
     */
    open fun observeCategoriesAndSymbols(accountCode: String, designType: String): Flow<List<CategoryAndSymbols>> =
        combine(
            observeCategories(accountCode, designType),
            observeAccountInstruments(accountCode, designType)
        ) { categories, instruments -> joinInstruments(categories, instruments) }

    /**
     * Groups instruments by categoryId once, then looks up each category. A category with no
     * instruments gets null, and instruments whose categoryId matches no category are dropped.
     * Categories [1, 2] with instruments in 1 and 3 give (1, its instruments) and (2, null).
     */
    private fun joinInstruments(categories: List<CategoryDBO>, instruments: List<InstrumentDBO>): List<CategoryAndSymbols> {
        val instrumentsByCategory = instruments.groupBy { it.categoryId }
        return categories.map { CategoryAndSymbols(it, instrumentsByCategory[it.categoryId]) }
    }

    @Query("SELECT * FROM instruments WHERE categoryId = :categoryId AND accountCode = :accountCode AND designType = :designType")
    abstract fun observeCategoryInstruments(
        categoryId: String,
        accountCode: String,
        designType: String
    ): Flow<List<InstrumentDBO>>

    /**
     * The left outer join keeps instruments that have no price_cache row, with their price columns
     * null. Rows with a cached-history category come first, the newest cachedHistoryDate leads,
     * and the Flow re-emits on changes to either table.
     */
    @Query("SELECT i.*, p.askPrice, p.bidPrice, p.priceLevels, p.historyPrice FROM instruments i LEFT OUTER JOIN price_cache p ON (i.cachedHistoryCategoryId = p.cachedHistoryCategoryId AND i.symbolName = p.symbolName) WHERE i.categoryId = :categoryId AND i.accountCode = :accountCode AND i.designType = :designType ORDER BY i.cachedHistoryCategoryId IS NULL, i.cachedHistoryDate DESC")
    @RewriteQueriesToDropUnusedColumns
    abstract fun observeInstruments(
        categoryId: String,
        accountCode: String,
        designType: String
    ): Flow<List<InstrumentTuple>>

    /**
     * Returns the newest record by syncStamp, or null when this account and design type were never
     * synced.
     */
    @Query("SELECT * FROM category_sync WHERE accountCode = :accountCode AND designType = :designType ORDER BY syncStamp DESC LIMIT 1")
    abstract suspend fun getLastSync(accountCode: String, designType: String): CategorySyncDBO?

    @Query("SELECT c.categoryId, c.localizedCategoryTitle, c.level, c.hasSubCategories, c.hasInstruments, c.level4 AS 'level4Raw' " +
            " FROM categories c WHERE c.accountCode = :accountCode AND c.designType = :designType ORDER BY c.level, c.localizedCategoryTitle")
    /**
     * level4 is returned under the column name level4Raw. Rows are ordered by level, then title,
     * so nodes of the same level come together.
     */
    @RewriteQueriesToDropUnusedColumns
    abstract fun observeCategoryTree(
        accountCode: String,
        designType: String
    ): Flow<List<CategoryTreeNode>>

    /**
     * Room runs the whole body as one transaction, so a failure in any delete or insert leaves the
     * previous catalogue and sync record in place.
     */
    @Transaction
    open suspend fun syncCategories(
        accountCode: String,
        nodes: List<CategoryTreeNode>,
        designType: String
    ) {
        // LinkedHashSet keeps traversal order and drops entries equal to ones already collected,
        // so an instrument listed under several nodes is inserted once.
        val categories = LinkedHashSet<CategoryDBO?>()
        val instruments = LinkedHashSet<InstrumentDBO?>()
        collectCategoriesAndInstruments(nodes, categories, instruments)
        // Deleting the account's rows first removes categories and instruments missing from the
        // new tree; REPLACE inserts alone would leave them behind.
        deleteCategoriesForAccount(accountCode, designType)
        deleteInstrumentsForAccount(accountCode, designType)
        insertCategories(categories)
        insertInstruments(instruments)
        // The stamp is wall-clock milliseconds, and getLastSync returns the largest one.
        insertSyncRecord(CategorySyncDBO(accountCode, System.currentTimeMillis(), designType))
    }

    /**
     * Walks the tree depth-first, adding each node's category before its subtree, so A containing
     * B containing C yields A, B, C. A null node list, null instruments or null subNodes are
     * skipped.
     */
    private fun collectCategoriesAndInstruments(
        categoryTreeNodes: List<CategoryTreeNode>?,
        categoryDBOs: MutableSet<CategoryDBO?>,
        instrumentDBOS: MutableSet<InstrumentDBO?>
    ) {
        if (categoryTreeNodes != null) {
            for (categoryAndInstruments in categoryTreeNodes) {
                categoryDBOs.add(categoryAndInstruments.category)
                categoryAndInstruments.instruments?.let(instrumentDBOS::addAll)
                if (categoryAndInstruments.subNodes != null) {
                    collectCategoriesAndInstruments(categoryAndInstruments.subNodes, categoryDBOs, instrumentDBOS)
                }
            }
        }
    }
}
