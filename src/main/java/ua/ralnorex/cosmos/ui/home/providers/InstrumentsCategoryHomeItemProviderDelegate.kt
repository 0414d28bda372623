/*
 * Adapts a shared instruments-category provider to the home feed contract, fixing its feed type,
 * category path and title. Creating the item starts a coroutine that signals on a channel for
 * every emission of the accounts manager's completion flow; the provider receives that channel as
 * its trigger. Jobs from here and from the provider are gathered in one list, and the provider's
 * load-finished callback clears a loading flag that starts true.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.annotation.StringRes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickEvent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.gartevan.cosmos.utils.logDebug

class InstrumentsCategoryHomeItemProviderDelegate(
    private val feedType: HomeFeedType,
    private val provider: InstrumentsCategoryHomeItemProvider,
    private val categoryPath: String,
    @param:StringRes private val titleResId: Int,
    private val accountsDataManager: CosmosAccountsDataManager
): HomeFeedItemProvider {

    override val type: HomeFeedType
        get() = feedType
    override var item: HomeItem? = null
    override val jobs = mutableListOf<Job>()

    private val loadingState = CosmosLiveData(true)
    /**
     * A default Channel is rendezvous, so each send suspends until the provider receives, pausing
     * collection of the completion flow meanwhile.
     */
    private val channel = Channel<Unit>()

    /**
     * Reached only through the provider's onLoadFinished; nothing here sets the flag back to true.
     */
    private fun stopLoading() = loadingState.setValueIfChanged(false)

    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit,
    ): HomeItem {
        // Each call appends another collector, so a second createHomeItem call leaves two
        // collectors sending on the same channel.
        jobs.add(scope.launch {
            accountsDataManager.completionFlowData.collect { result ->
                logDebug(this, "InstrumentsCategoryHomeItemProvider result type = $type}")
                // The collected result itself is not passed on; the provider learns only that an
                // emission occurred.
                channel.send(Unit)
            }
        })
        return provider.createHomeItem(
            type = type,
            categoryPath = categoryPath,
            titleResId = titleResId,
            scope = scope,
            onNavAction = onNavAction,
            onError = onError,
            onJobCreated = { job -> jobs.add(job) },
            onLoadFinished = { stopLoading() },
            showLoading = loadingState,
            trigger = channel,
        )
    }

}
