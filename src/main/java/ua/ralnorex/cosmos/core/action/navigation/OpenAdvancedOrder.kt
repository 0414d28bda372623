package ua.ralnorex.cosmos.core.action.navigation

import androidx.compose.runtime.internal.StabilityInferred

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined

import ua.ralnorex.cosmos.deeplink.DeepLink
import ua.ralnorex.cosmos.deeplink.OrderType
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.instrument.details.details.type.MinOrderAmountDto

/**
 * Action to open advanced order screen
 */
@StabilityInferred(parameters = 1)
data class OpenAdvancedOrder(
    val symbol: String,
    val name: String = "",
    val minOrderAmountDto: MinOrderAmountDto? = null,
    val quantity: Double = 0.0,
    val tradeType: TradeSide = TradeSide.BUY,
    val orderType: OrderType = OrderType.MARKET,
    val sl: Boolean = false,
    val tp: Boolean = false,
    val positionCode: String? = null,
    val platform: PlatformType = Undefined,
    val source: NavSource = NavSource.DIRECT,
) : NavAction(
    DeepLink.TRADE,
    platformType = platform,
    navSource = source,
)
