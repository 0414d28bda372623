/*
 * Builds the account-type title from the instrument type, upper-casing it when the brand resource
 * provider requests that.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.state.account

import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import java.util.Locale

fun getAccountTypeTitle(
    tradingAccountInstrumentType: TradingAccountInstrumentTypeEnum?,
    app: CosmosApplication,
): String {
    val accountTypeText =
        ManageAccountUtils.getAccountType(tradingAccountInstrumentType, app, true)
    return if (app.brandResourceProvider.isUppercasedAccountType()) {
        // Locale.ROOT keeps the upper-casing independent of the device language, e.g. of Turkish
        // dotted and dotless i rules.
        accountTypeText.uppercase(Locale.ROOT)
    } else {
        accountTypeText
    }
}
