/*
 * Indices section: header, observable instrument rows, loading holder, optional category path and
 * a mutable offset.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * offset is a var and also a constructor property, so changing it in place changes what equals
 * returns when the Differ compares contents.
 */
data class IndicesHomeItem(
    val header: HomeItemHeader,
    val items: LiveData<List<InstrumentsCategoryListItem>?>,
    val showLoadingLiveData: CosmosLiveData<Boolean>,
    val categoryPath: String? = null,
    var offset: Int = 0
) : HomeItem(showLoadingLiveData)
