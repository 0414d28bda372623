/*
 * Supplies the economic calendar card for the home feed and the list adapter that draws its rows.
 * createHomeItem starts a collector on the IO dispatcher that loads events once at start and again
 * each time a Unit arrives on refreshChannel. A language change sends that Unit, or starts a fresh
 * collector if the last one has finished. Each result becomes at most seven TCEventItem rows in
 * the card's data, and the shared loading flag drops to false. createAdapter diffs rows by id and
 * binds each into a HomeCalendarItemBinding, where tapping a row with details toggles its
 * highlight.
 */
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
import ua.ralnorex.cosmos.core.action.navigation.NavAction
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
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.HomeCalendarItemBinding
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickType
import ua.ralnorex.cosmos.ui.insights.calendar.EventStatus
import ua.gartevan.cosmos.utils.setOpacity
import ua.gartevan.cosmos.utils.ui.OpacityLevel
import java.util.Locale

class EconomicCalendarHomeItemProvider(
    private val eventsDataManager: TCEventsDataManager,
    private val eventsTransformer: TCEventsTransformer,
    private val languageChangeStreamOwner: LanguageChangeStreamOwner,
    private val analyticsManager: BaseAnalyticsManager,
) : HomeFeedItemProvider {

    override var item: HomeItem? = null

    override val type: HomeFeedType = HomeFeedType.ECONOMIC_CALENDAR
    /**
     * Collects every job createHomeItem launches: the language-change watcher, the first collector
     * and any collector started after one ends.
     */
    override val jobs: MutableList<Job> = mutableListOf()

    /**
     * Starts true so the card shows progress before the first result, and it is shared by every
     * item this provider creates, unlike the per-call data.
     */
    private val loading: CosmosLiveData<Boolean> = CosmosLiveData(true)
    /**
     * Rendezvous channel with no buffer, so each send suspends until the running collector takes
     * it and hands it to setupFlow's map step.
     */
    private val refreshChannel = Channel<Unit>()

    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        // Created per call and written by whichever collector serves this item, and the returned
        // item observes it.
        val data: CosmosLiveData<List<TCEventItem>> = CosmosLiveData()
        // Lets the language handler tell whether the collector still runs, and it stays null until
        // the first launch below assigns it.
        var loadJob: Job? = null
        jobs.add(
            scope.doOnLanguageChange(languageChangeStreamOwner) {
                loading.setValueIfChanged(true)
                val current = loadJob
                // A live collector, or none recorded yet, gets the refresh through the channel. A
                // finished one, for example after catch ends its flow, can receive nothing, so a
                // new collector is launched instead.
                if (current == null || current.isActive) {
                    refreshChannel.send(Unit)
                } else {
                    // The previous collector has ended, so start a new one; onStart loads at once.
                    loadJob = scope.launch(Dispatchers.IO) {
                        setupFlow(onError, data)
                    }.also { jobs.add(it) }
                }
            }
        )
        // First load: onStart in setupFlow emits at once, so this requests events without waiting
        // for a refresh.
        jobs.add(scope.launch(Dispatchers.IO) {
            setupFlow(onError, data)
        }.also { loadJob = it })
        // The see-all action logs the click before navigating to the calendar screen with a null
        // argument.
        return EconomicCalendarHomeItem(
            header = HomeItemHeader(
                titleResId = R.string.nq,
                onSeeAllClicked = {
                    analyticsManager.trackEvent(seeAllClickEvent(Tab.Messages))
                    onNavAction.invoke(OpenInsightsCalendar(null))
                },
            ),
            calendarItems = data,
            showLoadingLiveData = loading,
        )
    }

    /**
     * Runs until cancelled or until errors outlast the retries. Each Unit, the one from onStart
     * and each one sent to refreshChannel, becomes one REFRESH request whose result goes to
     * onResult.
     */
    private suspend fun setupFlow(
        onError: () -> Unit,
        data: CosmosLiveData<List<TCEventItem>>
    ) {
        return coroutineScope {
            refreshChannel.receiveAsFlow()
                .onStart {
                    this.emit(Unit)
                }
                .map {
                    // On a thrown error, retryWhen re-subscribes, which replays onStart, so the
                    // request is retried at once. Attempts 0, 1 and 2 retry, and the fourth
                    // failure reaches catch, which calls onError and lets the flow complete,
                    // ending this collector.
                    eventsDataManager.requestEvents(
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

    /**
     * Rows come from eventsDataManager.events after the call, not from the result body, and a
     * result without data only reports onError. loading falls to false in both branches.
     */
    private suspend fun onResult(
        result: RestResult<EventsChunkResponse>,
        onError: () -> Unit,
        data: CosmosLiveData<List<TCEventItem>>
    ) {
        coroutineScope {
            if (result.hasData()) {
                // Passes an empty set as the second argument, keeps only TCEventItem rows, then
                // keeps the first seven; twelve event rows give seven.
                val itemsBuilt = eventsTransformer.buildEventItems(
                    eventsDataManager.events,
                    hashSetOf(),
                ).filterIsInstance<TCEventItem>()
                // Cut to 7 items
                    .take(7)
                // An empty list still counts as an error, yet it is still written to data so the
                // card shows no rows.
                if (itemsBuilt.isEmpty()) {
                    onError.invoke()
                }
                data.setValueIfChanged(itemsBuilt)
            } else {
                onError.invoke()
            }
            loading.setValueIfChanged(false)
        }
    }

}

/**
 * Rows match by id and redraw only when the items differ by equality, and one delegate handles
 * every row.
 */
fun createAdapter(analyticsManager: BaseAnalyticsManager): AsyncListDifferDelegationAdapter<TCEventItem> =
    AsyncListDifferDelegationAdapter(
        object: DiffUtil.ItemCallback<TCEventItem>() {
            override fun areItemsTheSame(
                oldItem: TCEventItem,
                newItem: TCEventItem
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: TCEventItem, newItem: TCEventItem): Boolean
            =  oldItem == newItem
        },economicCalendarItemDelegate(analyticsManager))

private fun economicCalendarItemDelegate(manager: BaseAnalyticsManager): AdapterDelegate<List<TCEventItem>> =
    adapterDelegateViewBinding(::inflateBinding, ::isForViewType,
        EventItemInflater, setup(manager))

private fun inflateBinding(
    inflater: LayoutInflater,
    group: ViewGroup
): HomeCalendarItemBinding = HomeCalendarItemBinding.inflate(inflater, group, false)

/**
 * Claims any TCEventItem, the only type in this adapter's list.
 */
private fun isForViewType(item: Any?, items: List<Any>, position: Int): Boolean = item is TCEventItem

/**
 * Returns the block run on each bind. The click listener is set again every time and reads the
 * item bound when the tap happens.
 */
private fun setup(
    manager: BaseAnalyticsManager
): AdapterDelegateViewBindingViewHolder<TCEventItem, HomeCalendarItemBinding>.() -> Unit =
    {
        bind {
            with(binding) {

                eventItem = item

                rootLayout.setOnClickListener {

                    // Rows without details ignore taps. A null highlight turns into false, the
                    // same as a true one.
                    if (item.hasDetails) {

                        // Toggle the expanded state; only expanding is tracked
                        highlight = highlight?.not() == true

                        if (highlight == true) {
                            manager.trackEvent(
                                HomeWidgetClickEvent(
                                    HomeFeedType.ECONOMIC_CALENDAR,
                                    HomeWidgetClickType.ELEMENT
                                )
                            )
                        }
                    }
                }

                with(item) {
                    subtitleText.text = time
                    valueText.text = dateDay
                    unitText.text = dateMonth.uppercase(Locale.ROOT)
                    detailsIcon.setImageResource(country.countryFlagRes)
                    titleText.text = country.iso3
                    statusIcon.setImageResource(volatility.icon)
                    detailsText.text = title
                    // Each bind resets the expanded state from showDetails, so a tap's toggle
                    // lasts only until the row is bound again.
                    highlight = showDetails
                    pinned = hasDetails
                    timeText.text = details
                    eventDataThird.text.text = previous
                    eventDataSecond.text.text = forecast
                    eventDataFirst.text.text = actual

                    // setOpacity gets true for every status other than FUTURE, at the MID level.
                    setOpacity(
                        binding.detailsLayout,
                        status != EventStatus.FUTURE,
                        OpacityLevel.MID
                    )

                    itemView.invalidateOutline()
                }
            }
        }
    }
