/*
 * Holds the economic calendar home section: a header, a live list of calendar events, and a
 * loading flag that is also passed to HomeItem.
 */
package ua.ralnorex.cosmos.ui.home.items

import ua.ralnorex.cosmos.ui.insights.calendar.TCEventItem
import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

data class EconomicCalendarHomeItem(
    val header: HomeItemHeader,
    val calendarItems: LiveData<List<TCEventItem>>,
    val showLoadingLiveData: CosmosLiveData<Boolean>,
) : HomeItem(showLoadingLiveData)
