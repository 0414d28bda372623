/*
 * Account summary for the home screen: preformatted equity and P/L text, a price direction, and a
 * warning message with its visibility flag.
 */
package ua.ralnorex.cosmos.ui.home.items

import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

data class HomeAmount(
    val equity: CharSequence,
    val pl: CharSequence,
    val priceChange: PriceChangeDirection,
    val warningVisible: Boolean,
    val warningMessage: CharSequence
)
