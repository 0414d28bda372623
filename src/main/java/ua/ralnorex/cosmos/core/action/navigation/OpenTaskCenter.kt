/*
 * Navigation action for the TASK_CENTER deep link, tagged with Live; source, which defaults to
 * DIRECT, becomes navSource, and switchAnimated, which defaults to false, becomes
 * isAnimatedSwitch.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live
import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenTaskCenter(
    val source: NavSource = NavSource.DIRECT,
    val switchAnimated: Boolean = false,
) : NavAction(
    deepLink = DeepLink.TASK_CENTER,
    navSource = source,
    platformType = Live,
    isAnimatedSwitch = switchAnimated,
)
