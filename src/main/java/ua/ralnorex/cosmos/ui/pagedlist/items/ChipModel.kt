/*
 * Holds display data for a trade chip: formatted text, trade side, and color and drawable resource
 * ids; unlike the other models it is not a list item.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ua.ralnorex.cosmos.deeplink.TradeSide

data class ChipModel(
    val directionTextResId: Int,
    val tradeSide: TradeSide,
    val formattedQuantity: String,
    val amount: String,
    val amountDirect: String,
    @ColorRes val tradeColorResId: Int,
    @DrawableRes val backgroundResId: Int,
)
