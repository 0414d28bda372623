package ua.ralnorex.cosmos.ui.search

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.search.data.Category
import ua.ralnorex.cosmos.ui.search.item.HeatRankingData
import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchInstrument
import ua.ralnorex.cosmos.ui.search.item.SearchBaseItem

/**
 * Read side of the category shortcuts that SearchInstrumentsViewModel shows while the query is
 * under two characters.
 */
interface ShortcutCategoriesViewState : ViewState {
    /** True shows the whole section, false hides it. */
    val errors: LiveData<Boolean>

    fun progressLiveData(): LiveData<Boolean>

    /** The ranking categories as loaded, before their instruments arrive. */
    val emptyState: LiveData<List<Category>>

    /** The sections of the list: recent searches, recommended instruments and heat ranking. */
    val hotInstruments: LiveData<List<SearchBaseItem>>

    /** Live instruments of every ranking category, grouped by category. */
    val searchResultsSource: LiveData<Map<Category, List<RecommendedSearchInstrument>>>

    /** Ranking pages built from the last loaded categories and not yet published. */
    val categoryList: List<HeatRankingData>

    /** The ranking pages the heat ranking section shows. */
    val categoryClicks: CosmosLiveData<List<HeatRankingData>>

    /** True while the ranking pages wait for their first instruments. */
    val selectedCategory: CosmosLiveData<Boolean>

    /** Marks the pending ranking pages as published. */
    fun refresh()
}
