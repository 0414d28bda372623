/*
 * Defines one home feed section source that builds its HomeItem once, caches it and tracks the
 * coroutine jobs behind it. Callers read the item through getOrCreateItem and call clear to drop
 * the cache and cancel the jobs, so the next read rebuilds it.
 */
package ua.ralnorex.cosmos.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickEvent
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickType
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.gartevan.cosmos.utils.logDebug

interface HomeFeedItemProvider {

    val type: HomeFeedType
    var item: HomeItem?
    val jobs: MutableList<Job>

    fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem

    fun elementClickEvent(tab: Tab? = null): HomeWidgetClickEvent =
        HomeWidgetClickEvent(type, HomeWidgetClickType.ELEMENT, tab)

    fun seeAllClickEvent(tab: Tab?): HomeWidgetClickEvent =
        HomeWidgetClickEvent(type, HomeWidgetClickType.SEE_ALL, tab)

    /**
     * Once an item is cached it is returned as is, so the scope, onNavAction and onError of a
     * later call are ignored until clear runs.
     */
    fun getOrCreateItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem = item ?: run {
        val item = createHomeItem(scope, onNavAction, onError)
        this.item = item
        item
    }

    fun clear() {
        logDebug(this,"HomeFeedItemProvider ${javaClass.simpleName}  clear")
        item = null
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

}
