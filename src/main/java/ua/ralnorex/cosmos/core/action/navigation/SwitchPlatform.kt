/*
 * Platform-switch action; targetPlatform, Undefined by default, is also passed to NavAction as
 * platformType, while accountId and the mutable onSwitchComplete lambda stay optional.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined

data class SwitchPlatform(
    val targetPlatform: PlatformType = Undefined,
    val accountId: String? = null,
    var onSwitchComplete: (() -> NavAction?)? = null,
) : NavAction(platformType = targetPlatform)
