/*
 * Declares the two choices the confirmation sheet can send to its controller.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet.oneclicktrading

import ua.ralnorex.cosmos.core.controller.StateEditor

interface OneClickTradingConfirmationStateEditor : StateEditor {
    fun enableOneClickTrading()

    fun disableOneClickTrading()
}
