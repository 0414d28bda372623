/*
 * Turns search data into ShortcutInstrumentItem rows for the search shortcuts list.
 * buildInstrumentItems builds fresh items from live quotes, with a price, a percent change and a
 * category. mergeInstrumentItems builds items from stored instrument tuples with no quote, reusing
 * any item already in the caller's cache. Both paths take ids from the IdProvider and mark
 * favorites by matching symbols against favoriteSymbols. Both also use buildFavAction, so each
 * item's favorite action is the opposite of its current favorite state.
 */
package ua.ralnorex.cosmos.ui.search

import androidx.databinding.ObservableBoolean

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.LongDecimal

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale

import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.instrument.AddToFavorites
import ua.ralnorex.cosmos.core.action.instrument.FavAction
import ua.ralnorex.cosmos.core.action.instrument.RemoveFromFavorites
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.buildIconUrl
import ua.ralnorex.cosmos.ui.instruments.formatPrice
import ua.ralnorex.cosmos.ui.instruments.getPriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.symbolToIconFileName
import ua.ralnorex.cosmos.ui.search.adapter.ShortcutInstrumentItem
import ua.gartevan.cosmos.data.db.dbo.InstrumentTuple
import ua.gartevan.cosmos.utils.directionFromSign

/**
 * Maps each quote item to a fully priced row, in input order. The category is carried only into
 * the favorite action.
 */
internal fun buildInstrumentItems(
    tradingInstrumentItems: List<TradingInstrumentItemTO>,
    favoriteSymbols: Collection<String>,
    idProvider: IdProvider,
    category: String,
    inputText: String
) = tradingInstrumentItems.map { item ->
    val priceChangeDirection = getPriceChangeDirection(true, directionFromSign(item.quote.percentChange))
    val instrument = item.quote.instrument
    // Favorite state is matched by exact symbol, so a symbol string that differs in case or
    // spacing counts as not a favorite.
    val isFavorite = favoriteSymbols.contains(instrument.symbol)
    val instrumentName = instrumentDisplayName(instrument)

    // priceChangePositive is true for both rising and unchanged quotes, because only DOWN makes it
    // false.
    ShortcutInstrumentItem(
        id = idProvider.getOrCreateId(instrument.symbol).toLong(),
        symbol = instrument.symbol,
        iconUrl = buildIconUrl(instrument.symbol.symbolToIconFileName()),
        name = instrumentName,
        description = instrument.description,
        inputText = inputText,
        price = instrument.formatPrice(item.quote.ask),
        priceChange = formatPercentChange(item.quote.percentChange.toLong(), priceChangeDirection),
        priceChangePositive = priceChangeDirection != PriceChangeDirection.DOWN,
        favorite = ObservableBoolean(isFavorite),
        favAction = buildFavAction(isFavorite, instrument.symbol, instrument.displayName, category),
        navAction = OpenInstrumentDetails(instrument.symbol, instrumentName, addToSearchHistory = true)
    )
}

internal fun instrumentDisplayName(instrument: InstrumentTO): String =
    CosmosUtils.getInstrumentDisplayName(instrument)

/**
 * Items already in the cache are updated in place and returned, keeping their id, price and change
 * text. Items not in the cache are built with the placeholders "-" and "" and are not stored in
 * the cache by this function.
 */
internal fun mergeInstrumentItems(
    instruments: List<InstrumentTuple>,
    favoriteSymbols: Collection<String>,
    idProvider: IdProvider,
    cache: HashMap<String, ShortcutInstrumentItem>,
    inputText: String
): List<ShortcutInstrumentItem> = instruments.map { tuple ->
    val existing = cache[tuple.symbol]
    val isFavorite = favoriteSymbols.contains(tuple.symbol)

    if (existing == null) {
        // The symbol doubles as the name passed to the favorite action, while the row itself shows
        // tuple.name.
        val instrumentName = tuple.symbol
        ShortcutInstrumentItem(
            id = idProvider.getOrCreateId(tuple.symbol).toLong(),
            symbol = tuple.symbol,
            iconUrl = buildIconUrl(tuple.symbol.symbolToIconFileName()),
            name = tuple.name,
            description = tuple.description,
            inputText = inputText,
            price = "-",
            priceChange = "",
            priceChangePositive = false,
            favorite = ObservableBoolean().apply { set(isFavorite) },
            favAction = buildFavAction(isFavorite, tuple.symbol, instrumentName, ""),
            navAction = OpenInstrumentDetails(tuple.symbol, tuple.name, addToSearchHistory = true)
        )
    } else {
        // Setting the existing ObservableBoolean changes a shown row's favorite state without
        // replacing the item object.
        existing.favorite.set(isFavorite)
        // The action is rebuilt so it matches the new state. A null cached name falls back to the
        // symbol, and the category is always empty on this path.
        existing.favAction = buildFavAction(
            isFavorite,
            tuple.symbol,
            existing.name ?: tuple.symbol,
            ""
        )
        existing
    }
}

/**
 * Returns the action that toggles the state: a favorite gets RemoveFromFavorites, and anything
 * else gets AddToFavorites, each with the same symbol, name and category.
 */
internal fun buildFavAction(
    isFavorite: Boolean,
    symbol: String,
    name: String,
    category: String
): FavAction {
    return if (isFavorite) {
        RemoveFromFavorites(symbol, name, category = category)
    } else {
        AddToFavorites(symbol, name, category = category)
    }
}

/**
 * Uses two fixed decimals with HALF_UP rounding and English symbols, so the separator is '.'
 * whatever the device locale is. For example, 2.5 becomes "2.50" and -0.126 becomes "-0.13".
 */
private val percentFormat = DecimalFormat("0.00").apply {
    roundingMode = RoundingMode.HALF_UP
    maximumFractionDigits = 2
    decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH).apply {
        decimalSeparator = '.'
    }
}

/**
 * Wraps the raw value in LongDecimal and formats its float value. A NaN float becomes "0.00"
 * instead of a "NaN" string.
 */
internal fun formatPercentChange(
    percentChangeRaw: Long,
    priceDirection: PriceChangeDirection
): String {
    val longDecimal = LongDecimal(percentChangeRaw)
    val percentValue = if (longDecimal.floatValue().isNaN()) {
        "0.00"
    } else {
        percentFormat.format(longDecimal.floatValue())
    }

    // NONE always gives "0%", with no decimals, whatever the number is. Any other direction
    // appends '%' to the two-decimal text, for example "1.50%", or "0.00%" for NaN.
    return if (priceDirection == PriceChangeDirection.NONE) {
        "0%"
    } else {
        "$percentValue%"
    }
}
