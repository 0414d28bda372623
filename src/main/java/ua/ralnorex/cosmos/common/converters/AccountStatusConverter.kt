/*
 * Builds the trade-action list of account status fields from a semicolon-separated application
 * property.
 */
package ua.ralnorex.cosmos.common.converters

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.account.status.AccountStatusFields

object AccountStatusConverter {

    fun getTradeActions(app: CosmosApplication): List<AccountStatusFields> {
        // Demo accounts and a missing property both give an empty list; otherwise "a;b" becomes
        // findByKey("a") then findByKey("b"), in order.
        if (app.isDemoAccount()) return emptyList()
        return app.properties.getProperty("account_status.trade_actions_v2")
            ?.split(";")
            ?.map { AccountStatusFields.findByKey(it) }
            ?: emptyList()
    }
}
