package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

/** Suspend adapter that pairs a symbol with its price change direction. */
private suspend fun pairPriceChange(
    it: String,
    direction: PriceChangeDirection?,
): Pair<String, PriceChangeDirection?> = Pair(it, direction)
