/*
 * Holds the learning center home section: a header, a live list of articles, and a loading flag
 * that is also passed to HomeItem.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

internal data class CryptoLearningCenterHomeItem(
    private val header: HomeItemHeader,
    private val items: LiveData<List<CryptoLearningCenterItem>>,
    val showLoadingLiveData: CosmosLiveData<Boolean>,
) : HomeItem(showLoadingLiveData)
