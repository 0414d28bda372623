/*
 * Navigation action for the WITHDRAWAL deep link on the Live platform that forwards only source to
 * NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live
import com.ralmetro.android.R
import ua.ralnorex.cosmos.deeplink.DeepLink

/**
 * withdrawalType, selectAccount and targetPage stay on this class; targetPage is a resource id
 * that defaults to R.id.yN.
 */
data class OpenWithdrawal(
    val withdrawalType: WithdrawalType = WithdrawalType.UNDEFINED,
    val source: NavSource = NavSource.DIRECT,
    val selectAccount: String = "",
    val targetPage: Int = R.id.yN,
) : NavAction(
    deepLink = DeepLink.WITHDRAWAL,
    platformType = Live,
    navSource = source,
)
