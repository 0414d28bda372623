/*
 * Groups a category, a title, an observable list of recommended instruments and the action behind
 * see-all into one value.
 */
package ua.ralnorex.cosmos.ui.search.item

import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentSelector
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.search.data.Category

data class HeatRankingData(
    val category: Category,
    val title: String,
    val items: CosmosLiveData<List<RecommendedSearchInstrument>>,
    val seeAllAction: OpenInstrumentSelector
)
