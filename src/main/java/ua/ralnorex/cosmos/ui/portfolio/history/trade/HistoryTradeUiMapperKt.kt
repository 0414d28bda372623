/*
 * Formats a profit/loss amount to two decimals and picks one of three colour attributes: one for
 * positive, one for negative, one for zero.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.pagedlist.items.ColoredTextModel

fun buildColoredPl(value: Double, currencyPattern: String): ColoredTextModel {
    val formatted = ValueFormatUtils.formatCurrency(value, currencyPattern, 2, ',')
    // Only positive values get an explicit "+". A negative value keeps whatever sign the formatter
    // gives, and zero gets no sign.
    val text = if (value > 0) "+$formatted" else formatted
    val colorAttr = when {
        value > 0 -> R.attr.e0
        value < 0 -> R.attr.s0
        else -> R.attr.x0
    }
    return ColoredTextModel(text, colorAttr)
}
