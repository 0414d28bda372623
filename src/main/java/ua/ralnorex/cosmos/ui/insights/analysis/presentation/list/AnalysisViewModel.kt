/*
 * Runs a paged list of analysis articles with instrument-type filters and reports user actions as
 * analytics events. The PagedListComponent fetches from the data storage and maps pages through
 * the list mapper. Filter edits go to the filter controller, and its applied-filter stream is
 * observed into applyFilter, which pushes the filters into the list. Language changes refresh the
 * list and time zone events reload it. The screen must call loadInitialPage to start loading, and
 * it takes effect once per instance.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import java.util.Locale

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.AnalysisArticleClickedEvent
import ua.ralnorex.cosmos.analytics.events.AnalysisArticleFilerApplyEvent
import ua.ralnorex.cosmos.analytics.events.AnalysisArticleFilterResetEvent
import ua.ralnorex.cosmos.analytics.events.AnalysisArticleNavigatedEvent
import ua.ralnorex.cosmos.analytics.events.InsightsRefreshClickedEvent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenAnalysisDetails
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.filter.ClearTarget
import ua.ralnorex.cosmos.ui.insights.analysis.data.AnalysisDataStorage
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisFilterStateController
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisInstrumentType
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.mapper.AnalysisListMapper
import ua.ralnorex.cosmos.ui.pagedlist.PagedListComponent
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisHeaderItem
import ua.ralnorex.cosmos.ui.utils.transformToLiveData
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.gartevan.cosmos.data.managers.AppTimeZoneChangeNotifier

class AnalysisViewModel(
    private val app: CosmosApplication,
    private val dataStorage: AnalysisDataStorage,
    private val analyticsManager: BaseAnalyticsManager,
    analysisListMapper: AnalysisListMapper,
    localizationManager: LocalizationManager,
    private val timeZoneChangeNotifier: AppTimeZoneChangeNotifier,
    languageChangeStreamOwner: LanguageChangeStreamOwner,
) : CosmosViewModel() {

    /**
     * Header page last reported by the mapper callback; starting at 0 means a first selection of
     * page 0 is not tracked as navigation.
     */
    private var lastSelectedPage = 0
    /**
     * Set after the first loadInitial call so later calls are ignored.
     */
    private var initialLoadDone = false

    init {
        // The mapper calls back with the selected index and the header items; only a change of
        // index produces an event.
        analysisListMapper.setOnHeaderAction(::onHeaderPageSelected)
    }

    val filterStateController = AnalysisFilterStateController(trigger, localizationManager)
    val filterCountLiveData = filterStateController.getFilterCountLiveData()
    val filtersDescriptionLiveData = filterStateController.getFiltersDescriptionLiveData()
    val showFilterCountLiveData = filterStateController.getShowFilterCountLiveData()

    /**
     * The isFilterApplied lambda reads the current value of showFilterCountLiveData on each call
     * and treats an unset value as false.
     */
    val pagedListComponent = PagedListComponent(
        app, viewModelScope,
        fetch = dataStorage::getPagedData,
        mapper = analysisListMapper,
        isFilterApplied = { showFilterCountLiveData.value ?: false },
        navActionMapper = ::resolveItemClick,
        onRefresh = ::onRefresh,
        config = analysisPagedListConfig()
    )

    /**
     * A filtered result with zero items still counts as content, so filters stay visible. The
     * filter flag is read only when the items emit; a change to the flag alone does not emit here.
     */
    val contentAvailableLiveData: LiveData<Boolean> = pagedListComponent.items
        .map { it.domainItemsCount() > 0 || showFilterCountLiveData.value == true }
        .asLiveData()

    init {
        doOnLanguageChange(languageChangeStreamOwner) {
            pagedListComponent.refresh()
        }

        // Skip the value already held when observation starts
        filterStateController.getAppliedFiltersLiveData()
            .transformToLiveData { it.drop(1) }
            .observeForever(::applyFilter)

        // Collection is bound to viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            timeZoneChangeNotifier.changeEvents.collect {
                pagedListComponent.reload()
            }
        }

    }

    private fun onHeaderPageSelected(
        selectedPage: Int,
        items: List<AnalysisHeaderItem>
    ) {
        // With 5 header items, going from 2 to 3 or from 4 to 0 (wrap) is tracked as next; going
        // from 2 to 1 or jumping from 0 to 3 is tracked as previous.
        if (selectedPage != lastSelectedPage) {
            val position = when {
                selectedPage == lastSelectedPage + 1 ||
                        selectedPage == 0 && lastSelectedPage == items.lastIndex -> FullStoryActionFields.FIELD_NEXT
                else -> FullStoryActionFields.FIELD_PREVIOUS
            }
            // Indexes items with selectedPage, so the callback must pass an index within the list.
            analyticsManager.trackEvent(
                AnalysisArticleNavigatedEvent(
                    symbol = items[selectedPage].analysisItem.symbol,
                    title = items[selectedPage].analysisItem.title.text,
                    type = position.fieldName
                )
            )
            lastSelectedPage = selectedPage
        }
    }

    /**
     * Called by the paged list on refresh; the flag separates pull-to-refresh from a refresh
     * click.
     */
    private fun onRefresh(isPullToRefresh: Boolean) {
        analyticsManager.trackEvent(
            InsightsRefreshClickedEvent(
                tab = FullStoryActionFields.FIELD_TAB_ANALYSIS.fieldName,
                trigger = if (isPullToRefresh) FullStoryActionFields.FIELD_PULL.fieldName else FullStoryActionFields.FIELD_CLICK.fieldName
            )
        )
    }

    /**
     * Tracks the click and then returns the navigation action, which the paged list uses for the
     * tapped item.
     */
    private fun resolveItemClick(item: AnalysisModel): NavAction {
        analyticsManager.trackEvent(
            AnalysisArticleClickedEvent(
                symbol = item.symbol,
                title = item.title
            )
        )
        return OpenAnalysisDetails(item)
    }

    private fun applyFilter(instrumentTypes: Collection<AnalysisInstrumentType>) {
        // Filters are always passed on, so an empty collection clears the list filter. The event
        // is sent only for a non-empty one, as its string form lowercased in the default locale.
        pagedListComponent.setFilters(AnalysisFilters(instrumentTypes.toList()))
        if (instrumentTypes.isNotEmpty()) {
            analyticsManager.trackEvent(
                AnalysisArticleFilerApplyEvent(
                    type = instrumentTypes.toString().lowercase(Locale.getDefault())
                )
            )
        }
    }

    fun loadInitialPage() {
        if (!initialLoadDone) {
            pagedListComponent.loadInitial()
            initialLoadDone = true
        }
    }

    /**
     * Does not touch the list directly; the change reaches applyFilter through the observer set up
     * in init.
     */
    fun applyCategories(categories: List<AnalysisInstrumentType>) {
        filterStateController.updateAppliedFilters(categories)
    }

    /**
     * The reset event is tracked on every call, even when no filters were applied.
     */
    fun clearAllFilters() {
        filterStateController.clearFilters(ClearTarget.ALL)
        analyticsManager.trackEvent(
            AnalysisArticleFilterResetEvent(
                source = FullStoryActionFields.FIELD_INSIGHTS_ANALYSIS.fieldName,
            )
        )
    }
}
