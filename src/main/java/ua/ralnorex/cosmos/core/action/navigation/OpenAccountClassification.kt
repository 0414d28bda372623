package ua.ralnorex.cosmos.core.action.navigation

import androidx.compose.runtime.internal.StabilityInferred

import com.fenvetro.dxmarket.client.net.address.Live

import ua.ralnorex.cosmos.deeplink.DeepLink
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum

/**
 * Action to open the account classification screen
 */
@StabilityInferred(parameters = 1)
data class OpenAccountClassification(
    val tag: String = AccountMenuItemsEnum.ACCOUNT_CLASSIFICATION.tag,
    val source: NavSource = NavSource.DIRECT,
) : NavAction(
    DeepLink.ACCOUNT_CLASSIFICATION,
    platformType = Live,
    navSource = source,
)
