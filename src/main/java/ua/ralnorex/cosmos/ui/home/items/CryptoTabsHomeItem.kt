package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * Equality includes the onTabBadgeSeen lambda, so passing a new lambda makes otherwise identical
 * items unequal.
 */
internal data class CryptoTabsHomeItem(
    val tabs: LiveData<List<CryptoTabsTabItem>>,
    val tabItems: LiveData<List<InstrumentItem>>,
    val selectedTabIndex: CosmosLiveData<Int>,
    val onTabBadgeSeen: (String) -> Unit,
    override val showLoadingLiveData: CosmosLiveData<Boolean>,
) : HomeItem(showLoadingLiveData)
