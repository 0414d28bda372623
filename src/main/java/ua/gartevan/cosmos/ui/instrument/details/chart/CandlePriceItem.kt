/*
 * Pairs a candle price type with its title resource and a flag for whether the current price line
 * is shown.
 */
package ua.gartevan.cosmos.ui.instrument.details.chart

import androidx.annotation.StringRes
import com.fenvetro.dxmarket.api.quote.CandlePriceEnum

data class CandlePriceItem(
    @StringRes val titleRes: Int,
    val candlePriceEnum: CandlePriceEnum,
    val priceVisible: Boolean = true
)
