/*
 * Chooses menu visibility and the withdrawal type from brand settings, account type and a feature
 * flag.
 */
package ua.ralnorex.cosmos.ui.account

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.core.action.navigation.WithdrawalType

fun isMenuItemHidden(app: CosmosApplication, menuItemId: String): Boolean {
  return app.brandResourceProvider.isMenuItemHidden(menuItemId)
}

fun getWithdrawalType(app: CosmosApplication): WithdrawalType {
  // Demo accounts, or accounts with a hidden withdrawal menu, get UNDEFINED. Otherwise the feature
  // flag chooses AUTOMATIC or MANUAL.
  return if (app.isRealAccount() && !isMenuItemHidden(app, "menu_item_withdrawal")) {
    if (app.properties.isFeatureEnabled("automatic.withdrawal.enabled")) WithdrawalType.AUTOMATIC
    else WithdrawalType.MANUAL
  } else WithdrawalType.UNDEFINED
}
