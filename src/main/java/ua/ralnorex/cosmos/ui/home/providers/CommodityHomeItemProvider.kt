package ua.ralnorex.cosmos.ui.home.providers

import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickEvent
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.HomeItem

/**
 * Commodity feed entry; all behaviour comes from the delegate, configured only by feed type, key
 * prefix and title.
 */
class CommodityHomeItemProvider(
    private val categoryProvider: InstrumentsCategoryHomeItemProvider,
    private val accountsDataManager: CosmosAccountsDataManager,
) : HomeFeedItemProvider {
    /**
     * Item, jobs and clearing all live in this delegate, so this class keeps no state of its own.
     */
    private val delegate = InstrumentsCategoryHomeItemProviderDelegate(
        feedType = HomeFeedType.COMMODITY,
        categoryProvider = categoryProvider,
        keyPrefix = "commodities",
        titleRes = R.string.home_commodities_title,
        accountsDataManager = accountsDataManager,
    )

    override fun createItem(
        scope: CoroutineScope,
        onNavAction: (Any) -> Unit,
        onError: () -> Unit,
    ): HomeItem = delegate.createItem(scope, onNavAction, onError)

    override fun getOrCreateItem(
        scope: CoroutineScope,
        onNavAction: (Any) -> Unit,
        onError: () -> Unit,
    ): HomeItem = delegate.getOrCreateItem(scope, onNavAction, onError)

    override fun setItem(item: HomeItem) = delegate.setItem(item)

    override fun getItem(): HomeItem? = delegate.getItem()

    override fun getType(): HomeFeedType = delegate.getType()

    override fun getJobs(): List<Job> = delegate.getJobs()

    /**
     * Clearing and job lookup go through the same delegate that created the item, so they act on
     * that item's work.
     */
    override fun clear() = delegate.clear()

    override fun elementClickEvent(tab: Tab): HomeWidgetClickEvent = delegate.elementClickEvent(tab)
}
