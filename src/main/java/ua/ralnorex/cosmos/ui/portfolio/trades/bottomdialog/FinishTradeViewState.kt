/*
 * Supplies FinishTradeViewController's inputs: nullable position-close and order-delete state
 * holders, each exposing an out-of-trading event, and the current portfolio tab.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogViewState
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.utils.events.enums.PortfolioTabs

interface FinishTradeViewState : ViewState {
    val positionCloseDialogViewState: PositionCloseDialogViewState?
    val orderDeleteStateController: OrderDeleteStateController?
    val portfolioTabs: PortfolioTabs?
}
