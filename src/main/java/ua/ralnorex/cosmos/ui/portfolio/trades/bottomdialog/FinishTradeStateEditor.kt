/*
 * Declares the two trade-finishing commands, closing a position and deleting an order, that
 * FinishTradeController implements.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import androidx.fragment.app.FragmentManager
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import ua.ralnorex.cosmos.core.controller.StateEditor

interface FinishTradeStateEditor : StateEditor {
    /**
     * Callers through this interface get notifyClosing = true by default.
     */
    fun closePosition(
        positionTO: PositionTO,
        fragmentManager: FragmentManager,
        source: String,
        notifyClosing: Boolean = true
    )

    fun deleteOrder(
        orderTO: OrderTO,
        fragmentManager: FragmentManager,
        source: String,
        notifyClosing: Boolean = true
    )
}
