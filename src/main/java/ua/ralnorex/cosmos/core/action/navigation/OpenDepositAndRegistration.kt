/*
 * Describes a navigation action tied to DeepLink.DEPOSIT that carries optional account, dialog and
 * screen details along with animation and launch options.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.navigation.NavLaunchOptions
import ua.ralnorex.cosmos.deeplink.DeepLink

/**
 * Every property has a default, and isAnimated and source are also passed positionally to
 * NavAction.
 */
data class OpenDepositAndRegistration(
    val source: NavSource = NavSource.DIRECT,
    val screenSource: String? = null,
    val params: ConfirmationDialogDto? = null,
    val accountId: Long? = null,
    val accountType: String? = null,
    val isAnimated: Boolean = false,
    val launchOptions: NavLaunchOptions = NavLaunchOptions(),
    val isShowAccountSelection: Boolean = false,
    val verifyMoney: Boolean = false
) : NavAction(DeepLink.DEPOSIT, Live, isAnimated, source)
