/*
 * Navigation action that points at the trade deep link, carrying symbol, name, trade side,
 * one-click flag and minimum order amount.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined
import ua.ralnorex.cosmos.deeplink.DeepLink
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.instrument.details.details.type.MinOrderAmountDto

data class CreateOrder(
    val symbol: String,
    val name: String,
    val tradeType: TradeSide,
    val oneClickEnabled: Boolean,
    val minOrderAmountDto: MinOrderAmountDto,
    val platform: PlatformType = Undefined,
    val source: NavSource = NavSource.DIRECT
) : NavAction(DeepLink.TRADE, platform, navSource = source)
