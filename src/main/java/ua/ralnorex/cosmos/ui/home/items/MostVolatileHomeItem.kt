package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * The private properties still take part in the generated equals, hashCode and toString.
 */
data class MostVolatileHomeItem(
    private val header: HomeItemHeader,
    private val items: LiveData<List<ListItem>>,
    private val totalInstruments: LiveData<Int>,
    private val showLoadingLiveData: CosmosLiveData
) : HomeItem(showLoadingLiveData)
