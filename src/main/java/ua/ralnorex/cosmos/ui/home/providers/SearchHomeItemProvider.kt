/*
 * Provides one cached home-screen search item whose text shows the name of a hot instrument and
 * refreshes it in the background. getHomeItem builds the item through createHomeItem on first use;
 * that starts two jobs in the caller's scope. One job forwards each accounts completion event into
 * the channel. The other, on the IO dispatcher, fetches hot-instrument data once at start and
 * again on each signal, then pushes the name into the item's live data. clear drops the cache and
 * cancels both jobs, so the next getHomeItem starts fresh.
 */
package ua.ralnorex.cosmos.ui.home.providers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenSearch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.ui.home.crypto.CryptoDataStorage
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.SearchHomeItem

class SearchHomeItemProvider(
    private val cryptoDataStorage: CryptoDataStorage,
    private val accountsDataManager: CosmosAccountsDataManager
) {

    private var cachedItem: HomeItem? = null
    private val jobs: ArrayList<Job> = arrayListOf()
    /**
     * A rendezvous channel, so each send in the forwarding job suspends until setupFlow takes the
     * signal; the channel itself is kept across clear.
     */
    private val channel = Channel<Unit>()

    fun clear() {
        cachedItem = null
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    fun getHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        // On a cache hit, the scope and callbacks passed in are ignored; the item stays tied to
        // those of the first call after clear.
        return cachedItem ?: createHomeItem(
            scope,
            onNavAction,
            onError
        ).also { cachedItem = it }
    }

    private fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        val data = CosmosLiveData<String>()

        jobs.add(scope.launch {
            accountsDataManager.completionFlowData.collect {
                channel.send(Unit)
            }
        })

        jobs.add(scope.launch(Dispatchers.IO) {
            setupFlow(onError, onNavAction, data)
        })

        return SearchHomeItem(value = data) {
            onNavAction(OpenSearch())
        }
    }

    private suspend fun setupFlow(
        onError: () -> Unit,
        onNavAction: (NavAction) -> Unit,
        liveData: CosmosLiveData<String>
    ) {
        // Load once immediately, then again on every signal from the channel
        channel.receiveAsFlow().onStart { emit(Unit) }
            .map {
                cryptoDataStorage.getHotInstrumentData()
            }
            .catch {
                // After catch handles an error the flow completes, so later channel signals are no
                // longer turned into fetches until the item is rebuilt.
                onError()
            }.collect { hotItemResponse ->
                if (hotItemResponse != null) {
                    // A null response leaves the last shown name unchanged.
                    liveData.setValueIfChanged(hotItemResponse.displayName)
                }
            }
    }

}
