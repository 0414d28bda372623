/*
 * Carries order settings between screens as a Serializable data class. Only symbol and source must
 * be supplied, and the defaults give a MARKET order with zero quantity and the CUSTOM instruments
 * type.
 */
package ua.ralnorex.cosmos.ui.nav.params

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import java.io.Serializable
import ua.ralnorex.cosmos.deeplink.OrderType
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.instrument.details.details.type.MinOrderAmountDto

/**
 * Java serialization writes every field, so a non-null MinOrderAmountDto must itself be
 * Serializable, or writing throws NotSerializableException.
 */
data class OrderParams(
    val symbol: String,
    val name: String = "",
    val minOrderAmountDto: MinOrderAmountDto? = null,
    val quantity: Double = .0,
    val tradeType: TradeSide? = null,
    val orderType: OrderType = OrderType.MARKET,
    val sl: Boolean = false,
    val tp: Boolean = false,
    val orderId: String? = null,
    val positionCode: String? = null,
    val instrumentsType: TradingInstrumentsTypeEnum = TradingInstrumentsTypeEnum.CUSTOM,
    val suffix: String = "",
    val source: String,
    val category: String = "",
    val emptyQuantityAllowed: Boolean = true
) : Serializable
