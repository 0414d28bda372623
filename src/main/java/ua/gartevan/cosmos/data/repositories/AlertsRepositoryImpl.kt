/*
 * Implements AlertsRepository by forwarding alert fetch, create and update calls straight to
 * TransportApiService. It also holds one helper object per alert kind, built once at construction,
 * and getAlertDataHelper searches that array by alertType.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertDailyChangeData
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertDataHelperImpl
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertPriceReachData
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertReminderData
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertTradersTrendBuyData
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertTradersTrendSellData

class AlertsRepositoryImpl(
    private val api: TransportApiService,
    app: CosmosApplication
) : AlertsRepository {

    /**
     * find returns the first helper whose alertType matches, so if two helpers shared a type the
     * earlier one would win.
     */
    override val alertDataHelpers: Array<AlertDataHelperImpl> = arrayOf(
        AlertDailyChangeData(app),
        AlertPriceReachData(),
        AlertTradersTrendBuyData(app),
        AlertTradersTrendSellData(app),
        AlertReminderData()
    )

    override suspend fun fetchAlerts() =
        api.fetchSymbols()

    override fun getAlertDataHelper(alertType: AlertTypeEnum): AlertDataHelperImpl {
        // A type with no helper in the array throws IllegalArgumentException instead of returning
        // null.
        return alertDataHelpers.find { it.alertType == alertType }
            ?: throw IllegalArgumentException("Alert item is not provided!")
    }

    override suspend fun createAlert(symbol: String, alertTO: AlertTO) =
        api.createAlert(symbol, alertTO)

    /**
     * Both nullable arguments are asserted with !!, so a null symbol or alertTO throws
     * NullPointerException before the API is called.
     */
    override suspend fun updateAlert(
        actionType: ActionTypeEnum,
        symbol: String?,
        alertTO: AlertTO?
    ) = api.updateAlert(actionType, symbol!!, alertTO!!)
}
