/*
 * Defines the observable state of the instrument details screen: a status value, four lists of
 * info items and a list of portfolio items.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem

interface InstrumentDetailsViewState : ViewState {

    /**
     * Declared with a star projection, so observers cannot rely on any particular element type.
     */
    val status: LiveData<*>

    val mainInfoItems: LiveData<List<CosmosInfoItem>>

    val secondInfoItems: LiveData<List<CosmosInfoItem>>

    val thirdInfoItems: LiveData<List<CosmosInfoItem>>

    val fourthInfoItems: LiveData<List<CosmosInfoItem>>

    val portfolioItems: LiveData<List<CosmosPortfolioItem>>
}
