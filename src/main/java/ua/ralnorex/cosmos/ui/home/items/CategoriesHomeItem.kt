/*
 * Home list entry that pairs a header with a categories LiveData of any element type and a loading
 * flag, which it passes to HomeItem.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

data class CategoriesHomeItem(
    val header: HomeItemHeader,
    val categories: LiveData<*>,
    val showLoadingLiveData: CosmosLiveData<Boolean>
) : HomeItem(showLoadingLiveData)
