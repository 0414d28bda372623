/*
 * Home-screen section for the most volatile instruments, holding a header, LiveData rows and a
 * LiveData string list, with its loading flag handed to HomeItem.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

data class MostVolatileHomeItem(
    private val header: HomeItemHeader,
    private val items: LiveData<List<InstrumentsCategoryListItem>>,
    private val totalInstruments: LiveData<List<String>>,
    private val showLoadingLiveData: CosmosLiveData<Boolean>
) : HomeItem(showLoadingLiveData)
