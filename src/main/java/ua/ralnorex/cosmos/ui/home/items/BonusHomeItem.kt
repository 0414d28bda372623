package ua.ralnorex.cosmos.ui.home.items

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * isVisible is mutable yet part of equals and hashCode, so changing it changes both.
 */
data class BonusHomeItem(
    val accountStatus: CosmosLiveData,
    val accountTaskModel: CosmosLiveData,
    val equityAndPLLiveData: CosmosLiveData,
    val positionLiveData: CosmosLiveData,
    val showLoadingLiveData: CosmosLiveData,
    var isVisible: Boolean = true
) : HomeItem(showLoadingLiveData)
