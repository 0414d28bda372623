/*
 * Navigation action passing DeepLink.CC_VERIFY, the Live platform type and its source, DIRECT by
 * default, to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live
import ua.ralnorex.cosmos.deeplink.DeepLink

data class OpenCreditCardVerification(
    val source: NavSource = NavSource.DIRECT,
) : NavAction(deepLink = DeepLink.CC_VERIFY, platformType = Live, navSource = source)
