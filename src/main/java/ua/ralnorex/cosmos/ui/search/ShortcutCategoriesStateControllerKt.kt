/*
 * Turns loaded instrument DTOs into recommended search items. Any entry whose DTO, quote or quote
 * instrument is null is skipped, so the output can be shorter than the input. For each kept entry,
 * the percent change sets the price direction, the UI config decides ask and bid tradability, and
 * the symbol feeds the icon, chart image and details navigation.
 */
package ua.ralnorex.cosmos.ui.search

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.instruments.buildIconUrl
import ua.ralnorex.cosmos.ui.instruments.formatPrice
import ua.ralnorex.cosmos.ui.instruments.getPriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.getServerInstrumentString
import ua.ralnorex.cosmos.ui.instruments.isAskTradable
import ua.ralnorex.cosmos.ui.instruments.isBidTradable
import ua.ralnorex.cosmos.ui.instruments.symbolToIconFileName
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchInstrument
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.gartevan.cosmos.utils.directionFromSign

fun toRecommendedInstruments(
    app: CosmosApplication,
    tradingInstrumentItems: List<InstrumentsDTO?>
): List<RecommendedSearchInstrument> {
    return tradingInstrumentItems.mapNotNull {
        val quote = it?.quote ?: return@mapNotNull null
        val instrument = quote.instrument ?: return@mapNotNull null
        // The sign of percentChange gives the direction used for both priceChange and
        // priceChangePositive.
        val sign = directionFromSign(quote.percentChange)
        val priceChangeDirectionColor = getPriceChangeDirection(true,sign)
        val displayName = instrumentDisplayName(instrument)
        val isAskTradable = isAskTradable(instrument, app.uiConfigManager)
        val isBidTradable = isBidTradable(instrument, app.uiConfigManager)
        // priceChangePositive is true for every direction except DOWN, so an unchanged price
        // counts as positive. diff is given true when either the ask or the bid side is tradable.
        // The navigation action reuses the same display name as the item.
        RecommendedSearchInstrument(
            symbol = instrument.symbol,
            name = displayName,
            iconUrl = buildIconUrl(instrument.symbol.symbolToIconFileName()),
            chartImageUrl = getServerInstrumentString(app, instrument.symbol),
            price = instrument.formatPrice(quote.ask),
            priceChange = formatPercentChange(quote.percentChange.toLong(),priceChangeDirectionColor),
            priceChangePositive = priceChangeDirectionColor != PriceChangeDirection.DOWN,
            diff = getPriceChangeDirection(
                isAskTradable || isBidTradable,
                InstrumentUtils.decimalPlaces(quote.percentChange)
            ),
            navAction = OpenInstrumentDetails(
                symbol = instrument.symbol,
                name = displayName
            )
        )
    }
}
