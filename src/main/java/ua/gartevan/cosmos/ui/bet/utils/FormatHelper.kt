/*
 * Thin wrappers over the market client's formatting utilities for plain numbers and for lot
 * quantities.
 */
package ua.gartevan.cosmos.ui.bet.utils

import com.fenvetro.dxmarket.client.util.QuantityFormatter
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.markets.model.util.PriceUtils
import com.fenvetro.mobtr.api.LongDecimal

fun formatDouble(
    value: Double,
    precision: Int,
    separator: Char = ','
) = ValueFormatUtils.formatDouble(value, precision, separator)

/**
 * The sign is dropped: abs(value) is decoded to a double and scaled by lotSize, so a decoded 2.5
 * with lotSize 1000 formats 2500.0 at the given precision.
 */
fun formatLotQuantity(
    value: Long,
    lotSize: Long,
    precision: Int
) = QuantityFormatter.formatQuantity(
    PriceUtils.formatNumberToString(
        lotSize * LongDecimal.toDouble(
            LongDecimal.abs(value)
        ), precision
    )
)
