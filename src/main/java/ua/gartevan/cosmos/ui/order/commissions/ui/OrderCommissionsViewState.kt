/*
 * Read side of the commissions section: LiveData for the item list, expansion and loading, plus a
 * fixed string id for the help dialog the controller opens when the title is clicked.
 */
package ua.gartevan.cosmos.ui.order.commissions.ui

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsItem

/**
 * Encapsulate logic of commissions view state.
 */
interface OrderCommissionsViewState : ViewState {

    val commissionItems: LiveData<List<OrderCommissionsItem>>

    val commissionsEnabled: LiveData<OrderCommissionsItem>

    val messageStringId: Int

    val sectionExpanded: LiveData<Boolean>

    val loading : LiveData<Boolean>
}
