package ua.ralnorex.cosmos.core.action.navigation

import androidx.compose.runtime.internal.StabilityInferred

import com.fenvetro.dxmarket.client.net.address.Live

/**
 * Action to open the account status screen
 */
@StabilityInferred(parameters = 1)
data class OpenAccountStatus(
    val action: String? = null,
    val source: NavSource = NavSource.DIRECT,
    val tag: String? = null,
) : NavAction(
    platformType = Live,
    navSource = source,
)
