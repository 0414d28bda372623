/*
 * Holds the new crypto home section: a header, a live list of instrument rows, and a loading flag
 * that is also passed to HomeItem.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

internal data class CryptoNewHomeItem(
    val header: HomeItemHeader,
    private val instruments: LiveData<List<InstrumentsCategoryListItem>>,
    val showLoadingLiveData: CosmosLiveData<Boolean>,
) : HomeItem(showLoadingLiveData)
