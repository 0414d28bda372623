/*
 * Builds the state controller for the regulation screen. It passes in the view model's trigger and
 * runs the controller's coroutines in viewModelScope, so they are cancelled when the view model is
 * cleared.
 */
package ua.ralnorex.cosmos.ui.order.regulation.spanish

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.data.repositories.OrderRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository

class OrderSpanishRegulationViewModel(
    app: CosmosApplication,
    orderRepository: OrderRepository,
    userDataRepository: UserDataRepository
) : CosmosViewModel() {

    val stateController = OrderSpanishRegulationStateController(
        app = app,
        orderRepository = orderRepository,
        userDataRepository = userDataRepository,
        scope = viewModelScope,
        trigger = trigger
    )
}
