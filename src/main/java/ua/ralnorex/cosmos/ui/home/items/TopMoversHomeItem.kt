/*
 * Home item holding a top movers header, an untyped LiveData of entries, and a loading flag that
 * is forwarded to HomeItem.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

data class TopMoversHomeItem(val header: TopMoversHeader, val items: LiveData<*>, val showLoadingLiveData: CosmosLiveData<Boolean>) :
    HomeItem(showLoadingLiveData)
