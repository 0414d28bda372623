/*
 * Builds a symbol-to-direction Pair through a private helper; both functions are marked suspend
 * but never actually suspend.
 */
package ua.ralnorex.cosmos.ui.home.favourites

import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

suspend fun toFavouritePair(
  symbol: String,
  direction: PriceChangeDirection
) = makeFavouritePair(symbol, direction)

private suspend fun makeFavouritePair(
  symbol: String,
  direction: PriceChangeDirection
) = symbol to direction
