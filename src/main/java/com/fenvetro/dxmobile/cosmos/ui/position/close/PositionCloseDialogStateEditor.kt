/*
 * Contract for editing close-position dialog state. It changes the close amount by a typed value,
 * by up or down steps, or through a quantity picker that can be toggled. It also exposes a paired
 * commission view state and editor, and handles PositionCloseItem actions.
 */
package com.fenvetro.dxmobile.cosmos.ui.position.close

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.PositionCloseItem
import ua.gartevan.cosmos.ui.order.commission.CommissionStateEditor
import ua.gartevan.cosmos.ui.order.commission.CommissionViewState

interface PositionCloseDialogStateEditor : StateEditor, ActionHandler<PositionCloseItem, Unit> {

    val commissionViewState: CommissionViewState

    val commissionStateEditor: CommissionStateEditor

    fun stopPositionUpdate()

    fun onAmountChangedManual(value: Double, updateList: Boolean = true)

    fun onStepClicked(value: Double, isUp: Boolean)

    fun toggleQuantityPicker()
}
