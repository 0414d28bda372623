/*
 * Reads instrument fields from either kind of history item, mapping the trade's and the order's
 * differently named fields to a common shape. toSymbolDetailsParams builds the request that the
 * view model uses to subscribe to quotes for that instrument.
 */
@file:JvmName("HistoryDetailsViewModelKt")

package ua.ralnorex.cosmos.ui.portfolio.history.details

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import kotlin.random.Random
import ua.ralnorex.cosmos.core.action.navigation.HistoryDetailsModel

/**
 * Helpers that read the instrument data of a [HistoryDetailsModel],
 * whether it wraps a trade or an order.
 */

private fun HistoryDetailsModel.toInstrument(): InstrumentTO = InstrumentTO().apply {
    // Inside apply, this is the new InstrumentTO, so the labelled receiver is needed to switch on
    // the history item.
    when (this@toInstrument) {
        is HistoryDetailsModel.Trade -> {
            // Trade items use instrument-prefixed names for symbol and display name, while order
            // items do not.
            symbol = item.instrumentSymbol
            displayName = item.instrumentDisplayName
            currencyCode = item.instrumentCurrency
            currencyFormatPattern = item.instrumentCurrencyPattern
        }
        is HistoryDetailsModel.Order -> {
            symbol = item.symbol
            displayName = item.displayName
            currencyCode = item.instrumentCurrency
            currencyFormatPattern = item.instrumentCurrencyPattern
        }
    }
}

internal fun HistoryDetailsModel.getInstrumentDisplayName(): String = when (this) {
    is HistoryDetailsModel.Trade -> item.instrumentDisplayName
    is HistoryDetailsModel.Order -> item.displayName
}

internal fun HistoryDetailsModel.getInstrumentSymbol(): String = when (this) {
    is HistoryDetailsModel.Trade -> item.instrumentSymbol
    is HistoryDetailsModel.Order -> item.symbol
}

internal fun HistoryDetailsModel.toSymbolDetailsParams(): SymbolDetailsParamsTO =
    SymbolDetailsParamsTO().apply {
        // Each call gets a new random integer as text, so two requests for the same item carry
        // different ids.
        id = Random.nextInt().toString()
        instrument = toInstrument()
    }
