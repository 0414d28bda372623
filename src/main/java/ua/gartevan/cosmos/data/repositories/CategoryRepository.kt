/*
 * Declares the category data contract, synced through SyncRepository with CategoriesRequestParams:
 * category trees per account code, a staleness check, and lookup and batch saving of price cache
 * records by tag and symbol.
 */
package ua.gartevan.cosmos.data.repositories

import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.db.dbo.CategoryTreeNode
import ua.gartevan.cosmos.data.db.dbo.PriceCacheDBO
import ua.gartevan.cosmos.request.fetch.category.CategoriesRequestParams

interface CategoryRepository : SyncRepository<CategoriesRequestParams> {

    /**
     * Same per-account result as getCategories, exposed as a Flow for observers.
     */
    fun getCategoriesFlow(accountCode: String): Flow<Collection<CategoryTreeNode>>

    suspend fun isCacheOutdated(accountCode: String): Boolean

    fun getCategories(accountCode: String): Collection<CategoryTreeNode>

    fun findPriceCache(tag: String, symbol: String): PriceCacheDBO?

    fun savePriceCaches(priceCacheDBOs: List<PriceCacheDBO>)
}
