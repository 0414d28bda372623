/*
 * Two menu checks: one needs a real account with a pending bonus total above zero, the other needs
 * both the elective professional flag and the account classification feature switch.
 */
package ua.gartevan.cosmos.ui.menu

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.LongDecimal

import ua.ralnorex.cosmos.ui.account.isRealAccount

/**
 * The LongDecimal total is turned into a double, so a zero or negative total gives false.
 */
fun hasPendingBonuses(app: CosmosApplication, currentAccount: AccountTO) =
        app.isRealAccount() && LongDecimal.toDouble(currentAccount.pendingBonusesTotal) > 0.0

fun isAccountClassificationEnabled(userInfo: UserInfoResponse, properties: PropertiesDataHolder) =
    userInfo.isElectiveProfessionalEnabled && properties.isFeatureEnabled("account-settings.account_classification.enabled")
