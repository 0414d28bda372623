/*
 * A single shared suspend function object that hands a symbol and its price-change direction to
 * toFavouritePair and returns the resulting pair.
 */
package ua.ralnorex.cosmos.ui.home.favourites

import kotlin.Pair
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

internal object FavouriteToPairReference : suspend (String, PriceChangeDirection) -> Pair<String, PriceChangeDirection> {
  override suspend fun invoke(
    symbol: String,
    direction: PriceChangeDirection
  ): Pair<String, PriceChangeDirection> = toFavouritePair(symbol, direction)
}
