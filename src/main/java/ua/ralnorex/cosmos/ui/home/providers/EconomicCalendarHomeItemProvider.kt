package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickEvent
import ua.ralnorex.cosmos.api.http.freeform.calendar.dto.EventsChunkResponse
import ua.ralnorex.cosmos.core.action.navigation.NavigationAction
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsCalendar
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.filter.result.LoadType
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.EconomicCalendarHomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader
import ua.ralnorex.cosmos.ui.insights.calendar.TCEventItem
import ua.ralnorex.cosmos.ui.insights.calendar.TCEventsDataManager
import ua.ralnorex.cosmos.ui.insights.calendar.unils.TCEventsTransformer
import ua.gartevan.cosmos.data.managers.RestResult

class EconomicCalendarHomeItemProvider(
    private val eventsDataManager: TCEventsDataManager,
    private val eventsTransformer: TCEventsTransformer,
    private val languageChangeStreamOwner: LanguageChangeStreamOwner,
    private val analyticsManager: BaseAnalyticsManager,
) : HomeFeedItemProvider {

    override var item: HomeItem? = null

    override fun getType(): HomeFeedType = HomeFeedType.ECONOMIC_CALENDAR
    override val jobs: MutableList<Job> = mutableListOf()

    /**
     * Starts true so the item shows loading until the first result arrives.
     */
    private val loading: CosmosLiveData<Boolean> = CosmosLiveData(true)
    /**
     * No buffer: a language-change send suspends until the collector below takes it, so refreshes
     * never pile up.
     */
    private val refreshChannel = Channel<Unit>()

    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavigationAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        val data: CosmosLiveData<List<TCEventItem>> = CosmosLiveData()
        jobs.add(
            scope.doOnLanguageChange(languageChangeStreamOwner) {
                // Show loading before asking for a reload; onResult clears it.
                loading.setValueIfChanged(true)
                refreshChannel.send(Unit)
            }
        )
        // The load runs on the IO dispatcher; its job is kept in jobs next to the language
        // listener.
        jobs.add(scope.launch(Dispatchers.IO) {
            setupFlow(onError, data)
        })
        return EconomicCalendarHomeItem(
            header = HomeItemHeader(
                titleResId = R.string.nq,
                onSeeAllClicked = {
                    analyticsManager.trackEvent(Tab.Messages.buildClickEvent())
                    onNavAction.invoke(OpenInsightsCalendar(null))
                },
            ),
            data = data,
            loading = loading,
        )
    }

    private suspend fun setupFlow(
        onError: () -> Unit,
        data: CosmosLiveData<List<TCEventItem>>
    ) {
        return coroutineScope {
            // The onStart emission starts the first load without waiting for a language change. A
            // failed load is retried up to three times, and each retry runs onStart again, so it
            // reloads at once. After the fourth failure, catch calls onError and collection ends.
            refreshChannel.receiveAsFlow()
                .onStart {
                    this.emit(Unit)
                }
                .map {
                    eventsDataManager.loadEvents(
                        loadType = LoadType.REFRESH
                    )
                }
                .retryWhen { error, attempt -> attempt < 3 }
                .catch { onError.invoke() }
                .collect {
                    onResult(
                        result = it,
                        onError = onError,
                        data = data,
                    )
                }
        }
    }

    private suspend fun onResult(
        result: RestResult<EventsChunkResponse>,
        onError: () -> Unit,
        data: CosmosLiveData<List<TCEventItem>>
    ) {
        coroutineScope {
            if (result.hasData()) {
                // The list comes from getEvents(), not from result; result only decides success or
                // failure. Only TCEventItem entries are kept, at most 7.
                val itemsBuilt = eventsTransformer.buildEventItems(
                    eventsDataManager.getEvents(),
                    hashSetOf(),
                ).filterIsInstance<TCEventItem>()
                // Cut to 7 items
                    .take(7)
                // An empty list still reports an error but is published anyway, replacing earlier
                // items.
                if (itemsBuilt.isEmpty()) {
                    onError.invoke()
                }
                data.setValueIfChanged(itemsBuilt)
            } else {
                onError.invoke()
            }
            // Cleared on both the success and the failure path.
            loading.setValueIfChanged(false)
        }
    }

}
