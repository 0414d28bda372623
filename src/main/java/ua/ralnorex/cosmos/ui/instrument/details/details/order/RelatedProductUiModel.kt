/*
 * Immutable display data for one related-product row: preformatted price and change text, the
 * change direction, and an optional tag.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.order

import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

data class RelatedProductUiModel(
    val symbol: String,
    val displayName: String,
    val priceText: String,
    val changeText: String,
    val changeDirection: PriceChangeDirection,
    val tagText: String?
)
