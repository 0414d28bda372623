/*
 * Home list entry that bundles live account status, the optional account task, equity and P&L
 * amount, position and loading streams, and hands the loading stream to HomeItem.
 */
package ua.ralnorex.cosmos.ui.home.items

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel

/**
 * isVisible is the only mutable field and defaults to true; because it is a var in the primary
 * constructor, changing it changes equals and hashCode.
 */
data class BonusHomeItem(
    val accountStatus: CosmosLiveData<AccountStatus>,
    val accountTaskModel: CosmosLiveData<AccountTaskModel?>,
    val equityAndPLLiveData: CosmosLiveData<HomeAmount>,
    val positionLiveData: CosmosLiveData<Int>,
    val showLoadingLiveData: CosmosLiveData<Boolean>,
    var isVisible: Boolean = true
) : HomeItem(showLoadingLiveData)
