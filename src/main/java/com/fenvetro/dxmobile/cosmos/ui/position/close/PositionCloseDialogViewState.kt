/*
 * Read side of the close-position dialog, which the UI observes as LiveData: the typed amount,
 * profit and loss, the position, errors, the quantity list, picker visibility and enabled flags
 * for the step buttons. Confirmation and the out-of-trading notice arrive as one-shot Event
 * signals. positionQuantity is a Double while closeQuantity is a Long, and the view state also
 * supplies a confirmation string builder and a popup error controller.
 */
package com.fenvetro.dxmobile.cosmos.ui.position.close

import androidx.lifecycle.LiveData

import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder

import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.view.recycler.StringDiffItem
import ua.ralnorex.cosmos.ui.custom.error.controller.PopupErrorStateController
import ua.gartevan.cosmos.core.livedata.Event

interface PositionCloseDialogViewState : ViewState {

    val amountLiveData: LiveData<String>

    val plLiveData: LiveData<PnlData?>

    val positionLiveData: LiveData<PositionTO>

    val positionQuantity: Double

    val closeQuantity: Long

    val errorLiveData: LiveData<String?>

    val dialogConfirmedLiveData: CosmosLiveData<Event<Unit>>

    val outOfTradingDialogShowLiveData: CosmosLiveData<Event<Unit>>

    val confirmationStringBuilder: ConfirmationStringBuilder

    val quantityPickerVisibleLiveData: LiveData<Boolean>
    val incrementViewEnabled: LiveData<Boolean>
    val decrementViewEnabled: LiveData<Boolean>

    val quantityListLiveData : LiveData<List<StringDiffItem>>

    fun provideErrorController() : PopupErrorStateController
}
