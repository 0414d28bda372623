/*
 * Declares alert access: a fixed set of per-type alert data helpers, a lookup of one helper by
 * AlertTypeEnum, and suspend calls that fetch, create and update alerts.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertDataHelperImpl

interface AlertsRepository {

    /**
     * Returns the entry of alertDataHelpers matching the given type.
     */
    fun getAlertDataHelper(alertType: AlertTypeEnum): AlertDataHelperImpl

    val alertDataHelpers: Array<AlertDataHelperImpl>

    suspend fun fetchAlerts(): List<InstrumentAlertsTO>

    suspend fun createAlert(symbol: String, alertTO: AlertTO): SetAlertResponse?

    suspend fun updateAlert(
        actionType: ActionTypeEnum,
        symbol: String?,
        alertTO: AlertTO?
    ): SetAlertResponse?
}
