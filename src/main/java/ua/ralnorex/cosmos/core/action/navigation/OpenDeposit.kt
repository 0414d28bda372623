/*
 * Navigation action for DeepLink.DEPOSIT on the Live platform; only source and isAnimated, as
 * isAnimatedSwitch, reach NavAction, and the other fields are not passed to it.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenDeposit @JvmOverloads constructor(
    val source: NavSource = NavSource.DIRECT,
    val screenSource: String? = null,
    val show: String? = null,
    val params: ConfirmationDialogDto? = null,
    val accountId: Long? = null,
    val accountType: String? = null,
    val isAnimated: Boolean = false,
    val isFromAwardCenter: Boolean = false
) : NavAction(deepLink = DeepLink.DEPOSIT, platformType = Live, navSource = source, isAnimatedSwitch = isAnimated)
