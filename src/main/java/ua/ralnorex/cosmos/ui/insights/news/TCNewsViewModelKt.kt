/*
 * Builds the news list's paged-list configuration. It counts article items, defines the empty
 * states for unfiltered and filtered results, and sets a shimmer placeholder list as the initial
 * state. Texts come from a LocalizationManager that is looked up through Koin on first use.
 */
@file:JvmName("TCNewsViewModelKt")

package ua.ralnorex.cosmos.ui.insights.news

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R

import kotlin.Lazy

import org.koin.java.KoinJavaComponent

import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.FilterEmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.PagedListConfig
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.TCArticleItem

/**
 * Only TCArticleItem entries count, so placeholders and other row types give 0.
 */
val List<PagedListItem>.domainItemsCount: Int
    get() = count { it is TCArticleItem }

/**
 * Resolved on the first .value access, so Koin must be started before getNewsPagedListConfig first
 * runs.
 */
private val localizationManager: Lazy<LocalizationManager> = KoinJavaComponent.inject(
    LocalizationManager::class.java
)

/**
 * Texts are read on each call, so they reflect the language at call time.
 */
fun getNewsPagedListConfig() = PagedListConfig(
    getDomainItemsCount = List<PagedListItem>::domainItemsCount,
    emptyResultModel = EmptyResultsModel(
        imageRes = R.drawable.ic_search_for_news,
        titleText = localizationManager.value.getText(R.string.news_list_empty)
    ),
    emptyResultFilterModel = FilterEmptyResultsModel(
        imageRes = R.drawable.ic_empty_no_filter_result,
        titleText = localizationManager.value.getText(R.string.no_results),
        subtitleText = localizationManager.value.getText(R.string.adjust_search_criteria)
    ),
    initialState = List(10) { PagedListItem.Placeholder(R.layout.item_news_card_shimmer) }
)
