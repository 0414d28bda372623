package ua.ralnorex.cosmos.core.action.navigation

import androidx.compose.runtime.internal.StabilityInferred

import com.fenvetro.dxmarket.client.net.address.Live

import ua.ralnorex.cosmos.deeplink.AccountSettingType
import ua.ralnorex.cosmos.deeplink.DeepLink

/**
 * Action to open the account settings screen
 */
@StabilityInferred(parameters = 1)
data class OpenAccountSettings(
    val type: AccountSettingType = AccountSettingType.UNDEFINED,
    val source: NavSource = NavSource.DIRECT,
) : NavAction(
    DeepLink.ACCOUNT_SETTINGS,
    platformType = Live,
    navSource = source,
)
