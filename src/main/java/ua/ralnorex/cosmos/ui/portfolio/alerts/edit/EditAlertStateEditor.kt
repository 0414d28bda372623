/*
 * Write side of the alert controller: it loads an existing alert, takes raw text inputs, and
 * handles save and cancel.
 */
package ua.ralnorex.cosmos.ui.portfolio.alerts.edit

import com.fenvetro.dxmarket.api.pricealerts.AlertTO

import ua.ralnorex.cosmos.core.controller.StateEditor

interface EditAlertStateEditor : StateEditor {

    fun loadAlert(existingAlertTO: AlertTO)

    fun changeThreshold(curRawValue: String)

    fun changeCurrentValue(curRawValue: String)

    fun changeTargetValue(curRawValue: String)

    fun save()

    fun cancel()
}
