package ua.ralnorex.cosmos.ui.instruments.dto

/**
 * A quote's change as shown together: the percent change and the absolute (net) change, both in
 * the quote's raw units.
 */
data class PriceChangeDto(
    val percentChange: Int,
    val absoluteChange: Int,
)
