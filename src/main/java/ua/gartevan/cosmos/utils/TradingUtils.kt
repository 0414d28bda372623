/*
 * Opens trade-related screens. Each function first prepares OrderDataManager for a new order, an
 * order edit or a position edit, then navigates to a fixed destination, so the manager state is
 * set before navigate runs. navigateToTrade first asks the application whether trading may start
 * and shows a pre-registration popup instead when it may not.
 */
package ua.gartevan.cosmos.utils

import androidx.navigation.NavController
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent
import com.ralmetro.android.R
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.gartevan.cosmos.base.CosmosOldFeaturesPerformer
import ua.gartevan.cosmos.data.managers.OrderDataManager

fun navigateToTrade(
    app: CosmosApplication,
    oldFeaturesPerformer: CosmosOldFeaturesPerformer?,
    orderDataManager: OrderDataManager,
    instrumentSymbol: String,
    instrumentName: String,
    isBuy: Boolean,
    navController: NavController,
    analyticsManager: BaseAnalyticsManager,
) {
    // When this is false, no order is started and no navigation happens. If the performer or its
    // listener is null, nothing happens at all.
    val canTrade = app.canStartTrade(analyticsManager)
    if (canTrade) {
        orderDataManager.startOrderIssue(
            instrumentSymbol, instrumentName, isBuy
        )
        navController.navigate(R.id.X)
    } else {
        // The TRADE popup type ties the pre-registration prompt to the trade attempt.
        oldFeaturesPerformer?.eventListener?.onEvent(
            ShowPreRegistrationPopupEvent(app, PreRegistrationPopupType.TRADE)
        )
    }
}

fun openOrderDetails(
    orderData: OrderTO,
    orderDataManager: OrderDataManager,
    navController: NavController,
) {
    orderDataManager.startOrderEdit(orderData)
    // The order is loaded into the manager before this navigation.
    navController.navigate(R.id.U)
}

fun openPositionDetails(
    positionData: PositionTO,
    orderDataManager: OrderDataManager,
    navController: NavController,
) {
    orderDataManager.startPositionEdit(positionData)
    // The position is loaded into the manager first, in the same order as openOrderDetails.
    navController.navigate(R.id.V)
}
