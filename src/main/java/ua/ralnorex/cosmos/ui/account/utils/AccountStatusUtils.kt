/*
 * Shows account status only when the feature flag is on, the account is real, and the user is
 * either not at the compliant stage or has no first deposit; a compliant user with a first deposit
 * hides it.
 */
package ua.ralnorex.cosmos.ui.account.utils

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.account.status.CompliantState

fun isAccountStatusVisible(
    app: CosmosApplication,
    complianceStage: Int,
    isFirstDeposit: Boolean,
    isAccountStatusEnabled: Boolean,
): Boolean = isAccountStatusEnabled && app.isRealAccount() &&
    (complianceStage != CompliantState.COMPLIANT.id || isFirstDeposit.not())
