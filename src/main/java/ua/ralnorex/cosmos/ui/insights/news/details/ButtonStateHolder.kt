/*
 * Groups a price value and a navigation-action value for one button.
 */
package ua.ralnorex.cosmos.ui.insights.news.details

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

data class ButtonStateHolder(
    val priceLiveData: CosmosLiveData<Any?> = CosmosLiveData(),
    val navAction: CosmosLiveData<Any?> = CosmosLiveData()
)
