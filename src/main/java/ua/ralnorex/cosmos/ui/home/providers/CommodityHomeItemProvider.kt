/*
 * Adds a commodities widget to the home feed by forwarding every feed member to a shared category
 * delegate. The delegate is configured with the COMMODITY feed type, the "commodities" category
 * path and the commodities title, so item creation, caching, jobs, clearing and click events all
 * follow its behaviour.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickEvent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.HomeItem

class CommodityHomeItemProvider(
    private val categoryProvider: InstrumentsCategoryHomeItemProvider,
    private val accountsDataManager: CosmosAccountsDataManager,
) : HomeFeedItemProvider {
    /**
     * Built once per provider, so the cached item and the job list live in the delegate and
     * persist across calls.
     */
    private val delegate = InstrumentsCategoryHomeItemProviderDelegate(
        feedType = HomeFeedType.COMMODITY,
        provider = categoryProvider,
        categoryPath = "commodities",
        titleResId = R.string.home_commodities_title,
        accountsDataManager = accountsDataManager,
    )

    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit,
    ): HomeItem = delegate.createHomeItem(scope, onNavAction, onError)

    override fun getOrCreateItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit,
    ): HomeItem = delegate.getOrCreateItem(scope, onNavAction, onError)

    /**
     * Reads and writes go straight to the delegate, so an item set here is the one getOrCreateItem
     * sees.
     */
    override var item: HomeItem?
        get() = delegate.item
        set(value) { delegate.item = value }

    override val type: HomeFeedType get() = delegate.type

    override val jobs: MutableList<Job> get() = delegate.jobs

    override fun clear() = delegate.clear()

    override fun elementClickEvent(tab: Tab?): HomeWidgetClickEvent = delegate.elementClickEvent(tab)
}
