/*
 * Home-feed provider for the weekend-trading section that configures one category delegate and
 * forwards every HomeFeedItemProvider member to it. The delegate gets the WEEKEND_TRADING feed
 * type, the instruments provider, the "cryptos" key, a string resource and the accounts manager.
 * Click events, jobs, item creation, clearing and the cached item all live in the delegate.
 * Because jobs, type and item are getters, each read returns the delegate's current value instead
 * of a copy taken at construction.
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

class WeekendTradingHomeItemProvider(
    private val instrumentsProvider: InstrumentsCategoryHomeItemProvider,
    private val accountsDataManager: CosmosAccountsDataManager,
) : HomeFeedItemProvider {

    /**
     * Built once per provider instance, so every forwarded member below reads and writes this
     * single delegate's state.
     */
    private val categoryDelegate = InstrumentsCategoryHomeItemProviderDelegate(
        HomeFeedType.WEEKEND_TRADING,
        instrumentsProvider,
        "cryptos",
        R.string.P90,
        accountsDataManager
    )

    override fun elementClickEvent(tab: Tab?): HomeWidgetClickEvent =
        categoryDelegate.elementClickEvent(tab)

    override val jobs: MutableList<Job> get() =
        categoryDelegate.jobs

    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit,
    ) = categoryDelegate.createHomeItem(scope, onNavAction, onError)

    override val type: HomeFeedType get() = categoryDelegate.type

    override fun clear() =
        categoryDelegate.clear()

    override fun getOrCreateItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit,
    ) = categoryDelegate.getOrCreateItem(scope, onNavAction, onError)

    /**
     * Both the getter and the setter go straight to the delegate, so this provider keeps no item
     * of its own.
     */
    override var item: HomeItem?
        get() = categoryDelegate.item
        set(value) { categoryDelegate.item = value }
}
