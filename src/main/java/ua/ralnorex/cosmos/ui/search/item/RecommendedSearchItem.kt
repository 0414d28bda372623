/*
 * Declares the Bundle keys used by RecommendedSearchInstrument's change payloads, and the
 * recommended-instruments row pairing an untyped LiveData of items with the see-all action.
 */
package ua.ralnorex.cosmos.ui.search.item

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentSelector
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

const val KEY_PRICE = "price"
const val KEY_PRICE_CHANGE = "priceChange"
const val KEY_PRICE_CHANGE_POSITIVE = "priceChangePositive"
const val KEY_PRICE_CHANGE_DIFF = "diff"

data class RecommendedSearchItem(
    val showLoadingLiveData: CosmosLiveData<Boolean>,
    val items: LiveData<*>,
    val seeAllAction: OpenInstrumentSelector
) : SearchBaseItem(showLoadingLiveData)
