package ua.ralnorex.cosmos.ui.search

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchInstrument

/**
 * Read side of the category shortcuts that SearchInstrumentsViewModel shows while the query is
 * under two characters.
 */
interface ShortcutCategoriesViewState : ViewState {
    val categoryClicks: CosmosLiveData<String>
    fun getHotInstruments(): LiveData<List<RecommendedSearchInstrument>>
    fun getCategoryList(): List<String>
    val selectedCategory: CosmosLiveData<String>
    val emptyState: LiveData<Boolean>
    val errorState: LiveData<String>
    fun getRecommendedSymbols() : LiveData<List<RecommendedSearchInstrument>>
    fun refresh()
    val sourceLiveData: SourceFlowLiveData<*>
}
