/*
 * Keeps a local database cache of an account's category tree in step with a remote fetch, and
 * serves it back as a list or a flow. The BaseSyncRepository overrides decide whether a fetch is
 * needed. fetchAndStore then chooses one of two executors by the design flag, filters the
 * response, builds a tree from it and hands it to the DAO. Every read and write is keyed by
 * account code plus the design option id, so each design keeps a separate cache. Freshness is
 * judged by the last-sync timestamp against a five-minute window.
 */
package ua.gartevan.cosmos.data.repositories

import android.text.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import ua.ralnorex.cosmos.data.filters.filterCategoryTree
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.gartevan.cosmos.data.db.CategoryDAO
import ua.gartevan.cosmos.data.db.dbo.CategoryTreeNode
import ua.gartevan.cosmos.data.db.dbo.PriceCacheDBO
import ua.gartevan.cosmos.data.repositories.converter.buildCategoryTree
import ua.gartevan.cosmos.data.repositories.converter.groupCategoriesIntoTree
import ua.gartevan.cosmos.request.fetch.category.CategoriesRequestParams
import ua.gartevan.cosmos.request.fetch.category.FetchCategoriesExecutor
import ua.gartevan.cosmos.request.fetch.category.FetchCategoriesV2Executor
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.suspendWithTimeoutAndRetry

class CategoryRepositoryImpl(
    private val cosmosApplication: CosmosApplication,
    private val categoryDao: CategoryDAO,
    private val tracePerformanceHelper: TracePerformanceHelper,
    private val uiConfigManager: UIConfigManager,
) : BaseSyncRepository<CategoriesRequestParams>(), CategoryRepository {

    private val categoriesExecutor = FetchCategoriesExecutor(cosmosApplication)
    private val categoriesV2Executor = FetchCategoriesV2Executor(cosmosApplication)

    /**
     * A missing last-sync record gives 0, which isSyncOutdated always treats as outdated, so an
     * account that was never synced counts as stale.
     */
    private suspend fun getSyncTimestamp(accountCode: String): Long =
        categoryDao.getLastSync(accountCode, uiConfigManager.getDesignOptionId())?.timestamp ?: 0L

    /**
     * The cache counts as empty when either categories or instruments are missing for this account
     * and design, even if the other table has rows.
     */
    private suspend fun isCacheEmpty(accountCode: String): Boolean =
        categoryDao.getCategories(accountCode, uiConfigManager.getDesignOptionId()).isEmpty() ||
            categoryDao.getInstruments(accountCode, uiConfigManager.getDesignOptionId()).isEmpty()

    /**
     * Example: synced at T and checked at T plus 6 minutes gives 360000 > 300000, so the cache is
     * outdated. At exactly 5 minutes it is not, because the comparison is strict.
     */
    private fun isSyncOutdated(syncTimestamp: Long): Boolean =
        System.currentTimeMillis() - syncTimestamp > SYNC_TIME_UNIT.toMillis(SYNC_PERIOD)

    override suspend fun isParamsEmpty(params: CategoriesRequestParams): Boolean =
        TextUtils.isEmpty(params.accountCode)

    override suspend fun isSyncRequired(params: CategoriesRequestParams): Boolean {
        // A fetch for the same account is already running
        when {
            uiConfigManager.isNewDesign -> {
                // The executor checked here must match the one chosen by isNewDesign in
                // fetchAndStore; a fetch for a different account does not block this one.
                if (categoriesV2Executor.inProgress() && categoriesV2Executor.params?.accountCode == params.accountCode) {
                    return false
                }
            }
            else -> {
                if (categoriesExecutor.inProgress() && categoriesExecutor.params?.accountCode == params.accountCode) {
                    return false
                }
            }
        }

        val accountCode = params.accountCode
        // With no matching fetch in flight, a sync is needed when the cache is stale or either
        // table is empty.
        return isCacheOutdated(accountCode) || isCacheEmpty(accountCode)
    }

    override suspend fun onSyncFinished(params: CategoriesRequestParams) {
        /* no-op */
    }

    override suspend fun fetchAndStore(params: CategoriesRequestParams) {
        tracePerformanceHelper.logEvent("categories_tree")
        // If suspendWithTimeoutAndRetry yields null, the method returns without touching the DAO,
        // so the existing cache and its timestamp stay as they were.
        val response = suspendWithTimeoutAndRetry {
            withContext(Dispatchers.Main) {
                if (uiConfigManager.isNewDesign) {
                    categoriesV2Executor.execute(params).treeItemList
                } else {
                    categoriesExecutor.execute(params).treePathList
                }
            }
        } ?: return
        logDebug("fifi CategoryRepositoryImpl response=$response")

        val accountCode = params.accountCode
        // The raw response is first narrowed by params.categories and then built for this account
        // and design id. It is stored under the same keys that reads use.
        val categories = buildCategoryTree(
            accountCode,
            filterCategoryTree(response, params.categories),
            designType = uiConfigManager.getDesignOptionId()
        )

        categoryDao.syncCategories(accountCode, categories, uiConfigManager.getDesignOptionId())
    }

    override fun findPriceCache(tag: String, symbol: String): PriceCacheDBO? =
        categoryDao.findPriceCache(tag, symbol)

    override fun getCategoriesFlow(accountCode: String): Flow<Collection<CategoryTreeNode>> =
        categoryDao.observeCategoriesAndSymbols(accountCode, uiConfigManager.getDesignOptionId()).map { categories ->
            val lastSync = categoryDao.getLastSync(accountCode, uiConfigManager.getDesignOptionId())?.timestamp
            // Each emission re-reads the last sync. A stale cache maps to null, which mapNotNull
            // drops, so collectors receive nothing rather than outdated data until a fresh sync is
            // stored. A null category result becomes an empty list.
            when {
                isSyncOutdated(lastSync ?: 0) -> null
                categories == null -> emptyList()
                else -> groupCategoriesIntoTree(categories)
            }
        }.mapNotNull { it }

    /**
     * Unlike getCategoriesFlow, this performs no freshness check and returns whatever is cached.
     */
    override fun getCategories(accountCode: String): Collection<CategoryTreeNode> {
        return groupCategoriesIntoTree(
            categoryDao.getCategoriesAndSymbols(
                accountCode,
                uiConfigManager.getDesignOptionId()
            )
        )
    }

    override fun savePriceCaches(priceCacheDBOs: List<PriceCacheDBO>) {
        categoryDao.insertPriceCaches(priceCacheDBOs)
    }

    override suspend fun isCacheOutdated(accountCode: String): Boolean =
        isSyncOutdated(getSyncTimestamp(accountCode))

    companion object {

        // Together with SYNC_PERIOD, this sets the validity window to 5 minutes, which is 300000
        // ms.
        private val SYNC_TIME_UNIT = TimeUnit.MINUTES
        private const val SYNC_PERIOD = 5L
    }
}
