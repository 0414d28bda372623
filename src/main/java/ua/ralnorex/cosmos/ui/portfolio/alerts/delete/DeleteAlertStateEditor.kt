package ua.ralnorex.cosmos.ui.portfolio.alerts.delete

import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import ua.ralnorex.cosmos.core.controller.StateEditor

/**
 * Write side of the delete alert dialog.
 */
interface DeleteAlertStateEditor : StateEditor {

    /**
     * Deletes every alert of the list, all of one instrument.
     */
    fun deleteAlerts(instrumentSymbol: String, alerts: List<AlertTO>)
}
