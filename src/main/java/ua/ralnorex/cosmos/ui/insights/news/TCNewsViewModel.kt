/*
 * Drives the news tab's paged article list from filter choices, refresh actions and app-wide
 * change events. Category choices go to filterStateController. Its applied-filters stream reaches
 * applyNewsFilter through the inherited trigger, and applyNewsFilter pushes NewsFilters into
 * pagedListComponent. Language changes and time-zone change events both reload the list. The first
 * page is requested only through loadInitialPageIfNeeded, and refresh, filter-apply and reset
 * actions are reported to analyticsManager.
 */
package ua.ralnorex.cosmos.ui.insights.news

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.InsightsRefreshClickedEvent
import ua.ralnorex.cosmos.analytics.events.NewsFilterApplyEvent
import ua.ralnorex.cosmos.analytics.events.NewsFilterResetEvent
import ua.ralnorex.cosmos.api.http.freeform.news.dto.ArticleEntity
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.OpenTCArticle
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.filter.ClearTarget
import ua.ralnorex.cosmos.ui.insights.news.filter.TCNewsFilterStateController
import ua.ralnorex.cosmos.ui.insights.news.model.TCArticleCategory
import ua.ralnorex.cosmos.ui.insights.news.utils.TCArticlesTransformer
import ua.ralnorex.cosmos.ui.pagedlist.PagedListComponent
import ua.ralnorex.cosmos.ui.pagedlist.PagedListResult
import ua.ralnorex.cosmos.ui.utils.transformToLiveData
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions
import ua.gartevan.cosmos.data.managers.AppTimeZoneChangeNotifier

class TCNewsViewModel(
    private val newsDataStorage: NewsDataStorage,
    private val app: CosmosApplication,
    articlesTransformer: TCArticlesTransformer,
    private val analyticsManager: BaseAnalyticsManager,
    private val timeZoneChangeNotifier: AppTimeZoneChangeNotifier,
    languageChangeStreamOwner: LanguageChangeStreamOwner
) : CosmosViewModel() {

    /**
     * Set only after loadInitial returns, so the first page is requested once per view model
     * instance. If loadInitial throws, the flag stays false and the next call tries again.
     */
    private var initialLoadDone: Boolean = false

    /**
     * Built on the same trigger that init later feeds with the applied filters, so filter changes
     * reach applyNewsFilter.
     */
    val filterStateController = TCNewsFilterStateController(trigger)
    val filterCountLiveData = filterStateController.getFilterCountLiveData()
    val filtersDescriptionLiveData = filterStateController.getFiltersDescriptionLiveData()
    val showFilterCountLiveData = filterStateController.getShowFilterCountLiveData()

    /**
     * Pages come from newsDataStorage::getPagedData, filtered by a nullable NewsFilters. The
     * boolean lambda reads showFilterCountLiveData and treats an unset value as false. onRefresh
     * receives refresh actions for analytics.
     */
    val pagedListComponent = PagedListComponent<ArticleEntity, NewsFilters?, PagedListResult<ArticleEntity>>(
        app,
        viewModelScope,
        newsDataStorage::getPagedData,
        articlesTransformer,
        { showFilterCountLiveData.value ?: false },
        { entity ->
            when (val id = entity.id) {
                // An article without an id maps to Empty, because OpenTCArticle needs a non-null
                // id.
                null -> Empty
                else -> OpenTCArticle(id)
            }
        },
        ::onRefresh,
        config = getNewsPagedListConfig()
    )

    /**
     * Placeholders are not counted, so ten shimmer rows alone give 0 items and false. The value is
     * still true when the filter count is shown, which keeps a filtered search with zero results
     * in the content state.
     */
    val hasContentLiveData = pagedListComponent.items
        .map { articles -> articles.domainItemsCount > 0 || showFilterCountLiveData.value == true }
        .asLiveData()

    init {
        // Reloads the list so articles are fetched again after the language changes.
        doOnLanguageChange(languageChangeStreamOwner) { pagedListComponent.reload() }

        // the first emitted value is skipped
        trigger.addSource(
            filterStateController.getAppliedFiltersLiveData().transformToLiveData { it.drop(1) },
            ::applyNewsFilter
        )

        // The collection is tied to viewModelScope and ends when the view model is cleared.
        viewModelScope.launch {
            timeZoneChangeNotifier.changeEvents.collect {
                pagedListComponent.reload()
            }
        }
    }

    /**
     * The flag selects the FIELD_PULL or FIELD_CLICK label for the news-tab refresh event.
     */
    private fun onRefresh(isPullToRefresh: Boolean) {
        analyticsManager.trackEvent(
            InsightsRefreshClickedEvent(
                FullStoryActionFields.FIELD_TAB_NEWS.fieldName,
                when (isPullToRefresh) {
                    true -> FullStoryActionFields.FIELD_PULL.fieldName
                    else -> FullStoryActionFields.FIELD_CLICK.fieldName
                }
            )
        )
    }

    /**
     * Filters are always passed on, including an empty list. Only a non-empty selection is
     * tracked, with names sent as a list string such as "[A, B]".
     */
    private fun applyNewsFilter(categories: Collection<TCArticleCategory>) {
        pagedListComponent.setFilters(NewsFilters(categories.toList()))
        if (categories.isNotEmpty()) {
            analyticsManager.trackEvent(
                NewsFilterApplyEvent(
                    categories.map { it.categoryName }.toString()
                )
            )
        }
    }

    fun loadInitialPageIfNeeded() {
        if (!initialLoadDone) {
            pagedListComponent.loadInitial()
            initialLoadDone = true
        }
    }

    /**
     * Only updates the controller. The list changes when the applied-filters stream emits into
     * applyNewsFilter.
     */
    fun setCategoryFilters(categories: List<TCArticleCategory>) {
        filterStateController.setAppliedFilters(categories)
    }

    /**
     * The reset event is tracked on every call, even when no filter was set.
     */
    fun resetFilters() {
        filterStateController.clearFilters(ClearTarget.ALL)
        analyticsManager.trackEvent(NewsFilterResetEvent(FullStoryActions.NEWS_INSIGHTS.actionName))
    }

}
