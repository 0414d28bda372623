/*
 * Turns trading quotes into the row models shown in instrument lists, with fallbacks for symbols
 * that have no fresh quote. buildInstrumentItems walks the requested symbols in order. For each
 * symbol it builds a fresh item through createInstrumentInfoItem, reuses one from the passed
 * instrumentItemsMap, or builds a placeholder through createCachedInstrumentItem from a stored
 * price cache. Items built from quotes are written back into that map, so a later call given the
 * same map can reuse them. The other helpers work out side tradability, price change direction,
 * availability status, icon file names and chart strings, and each item's colors, texts and
 * actions follow from them.
 */
package ua.ralnorex.cosmos.ui.instruments

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.ralmetro.android.R

import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.RemoveFromFavorites
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.data.managers.common.categories.SymbolProvider
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.favourites.edit.adapter.FavouriteItemModel
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingAvailable
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.instrument.details.transformer.percentTransformation
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.category.PreloadTradeManager
import ua.ralnorex.cosmos.ui.instruments.dto.PriceChangeDto
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.ralnorex.cosmos.ui.utils.formatPrice
import ua.gartevan.cosmos.data.db.dbo.PriceCacheDBO
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.transport.server.mainServerTitleResId
import ua.gartevan.cosmos.data.transport.server.qaServerTitleResId
import ua.gartevan.cosmos.utils.isApplicationTypeDefined

fun createInstrumentInfoItem(
    tradingInstrumentItemTO: TradingInstrumentItemTO,
    availabilityStatus: AvailabilityStatus,
    idProvider: IdProvider,
    transformations: InstrumentTransformations,
    accountRepository: AccountRepository,
    sharedPreferencesManager: SharedPreferencesManager,
    uiConfigManager: UIConfigManager,
    app: CosmosApplication,
    addSeparator: Boolean,
    instrumentSuffix: String,
    instrumentTagV1: String,
    priceTextHelper: PriceTextHelper,
    symbolProvider: SymbolProvider,
    preloadTradeManager: PreloadTradeManager
): InstrumentInfoItem {
    val instrument = tradingInstrumentItemTO.quote.instrument
    // A null tag becomes an empty string, so instrumentTag on the item is never null.
    val instrumentTag = instrument.tag.orEmpty()
    val instrumentSymbol = instrument.symbol
    // The id is keyed by symbol through idProvider and widened to Long when the item is built.
    val id = idProvider.getOrCreateId(instrumentSymbol)
    val oneClickTradingAvailable = isOneClickTradingAvailable(app, sharedPreferencesManager)
    // Buying uses the ask side and selling the bid side, so canBuy and canSell below drive the buy
    // and sell button colors, directions and actions.
    val canBuy = isAskTradable(instrument, uiConfigManager)
    val canSell = isBidTradable(instrument, uiConfigManager)
    // The same display name is used as the row name and passed to the details action.
    val faceVal = CosmosUtils.getInstrumentDisplayName(instrument)
    // For example "EUR/USD" becomes "eur_usd.png", which is appended to the icon base by
    // buildIconUrl.
    val iconName = instrumentSymbol.symbolToIconFileName()

    // The overall diff is NOT_TRADING unless at least one side is tradable. Each side's rate
    // direction is gated by that side alone, and the bid, ask and last prices are converted to
    // Long before priceTextHelper formats them for the instrument.
    return InstrumentInfoItem(
        id = id.toLong(),
        name = faceVal,
        iconUrl = buildIconUrl(iconName),
        defaultIconResId = getCategoryIconRes(instrumentSuffix),
        diff = getPriceChangeDirection(
            isTradingTime = canBuy || canSell,
            direction = InstrumentUtils.decimalPlaces(tradingInstrumentItemTO.quote.percentChange)
        ),
        diffText = percentTransformation.transform(tradingInstrumentItemTO.quote.percentChange).orEmpty(),
        pipCount = instrument.pipCount,
        absoluteToPercentText = LazyString(
            PriceChangeDto(
                tradingInstrumentItemTO.quote.percentChange,
                tradingInstrumentItemTO.quote.netChange
            ), transformations.absolutePercentTransformation
        ),
        canBuy = canBuy,
        canSell = canSell,
        sellRateDirection = getPriceChangeDirection(canSell, tradingInstrumentItemTO.quote.bidDirection),
        buyRateDirection = getPriceChangeDirection(canBuy, tradingInstrumentItemTO.quote.askDirection),
        symbol = instrument.symbol,
        currencyFormatPattern = instrument.currencyFormatPattern,
        isTradingOpened = instrument.isTradingOpened,
        isTradingHours = instrument.isTradingHours,
        chartImage = getServerInstrumentString(app, instrument.symbol),
        availabilityStatus = availabilityStatus,
        navActionDetail = InstrumentActionsTransformer.getInstrumentDetailsAction(
            instrumentSymbol,
            faceVal,
            availabilityStatus,
            app,
            instrumentSuffix
        ),
        navActionSell = InstrumentActionsTransformer.getSellAction(
            instrument,
            availabilityStatus,
            app,
            accountRepository,
            oneClickTradingAvailable
        ),
        navActionBuy = InstrumentActionsTransformer.getBuyAction(
            instrument,
            availabilityStatus,
            app,
            accountRepository,
            oneClickTradingAvailable
        ),
        tradeSellBtnTxt = priceTextHelper.getPriceString(instrument, null, tradingInstrumentItemTO.quote.bid.toLong(), null).toString(),
        tradeSellBtnTxtColor = transformations.tradeInstrumentButtonTxtTransformation.transform(canSell)!!,
        tradeSellBtnBg = transformations.tradeInstrumentButtonBackgroundTransformation.transform(
            canSell
        )!!,
        tradeBuyBtnTxt = priceTextHelper.getPriceString(instrument, null, tradingInstrumentItemTO.quote.ask.toLong(), null).toString(),
        tradeBuyBtnTxtColor = transformations.tradeInstrumentButtonTxtTransformation.transform(canBuy)!!,
        tradeBuyBtnBg = transformations.tradeInstrumentButtonBackgroundTransformation.transform(
            canBuy
        )!!,
        tradeLastBtnTxt = priceTextHelper.getPriceString(instrument, null, tradingInstrumentItemTO.quote.last.toLong(), null).toString(),
        addSeparator = addSeparator,
        instrumentSuffix = instrumentSuffix,
        instrumentTag = instrumentTag
    )
}

/**
 * Returns exactly one item per entry in symbols, in the same order, because every branch below
 * yields an item. Only the first position gets addSeparator false. The price cache is read only
 * when loadPriceCache is true; otherwise the placeholder gets a null cache.
 */
fun buildInstrumentItems(
    symbols: Collection<String>,
    symbolProvider: SymbolProvider,
    tradingInstrumentItemTOs: List<TradingInstrumentItemTO>,
    tradingInstrumentItemTOMap: Map<String, TradingInstrumentItemTO>,
    instrumentItemsMap: ConcurrentHashMap<String, InstrumentInfoItem>,
    idProvider: IdProvider,
    transformations: InstrumentTransformations,
    accountRepository: AccountRepository,
    sharedPreferencesManager: SharedPreferencesManager,
    uiConfigManager: UIConfigManager,
    app: CosmosApplication,
    symbolsWithoutSeparator: Set<String> = setOf(),
    instrumentSuffix: String,
    priceTextHelper: PriceTextHelper,
    loadPriceCache: Boolean = false,
    preloadTradeManager: PreloadTradeManager
): List<InstrumentInfoItem> {
    // Indexes the fresh quotes by symbol; if two quotes share a symbol, the later one in the list
    // wins.
    val itemsBySymbol = tradingInstrumentItemTOs.associateBy { it.quote.instrument.symbol }

    return symbolsArrLoop@ symbols.mapIndexed { index, s ->
        val tradingInstrumentItemTO = itemsBySymbol[s]
        if (tradingInstrumentItemTO != null) {
            // The new item replaces any earlier cached one for this symbol, so the map always
            // holds the latest item built from a quote.
            createInstrumentInfoItem(
                tradingInstrumentItemTO = tradingInstrumentItemTO,
                availabilityStatus = getAvailabilityStatus(
                    app,
                    symbol = tradingInstrumentItemTO.quote.instrument.symbol,
                    symbolProvider = symbolProvider
                ),
                idProvider = idProvider,
                transformations = transformations,
                accountRepository = accountRepository,
                sharedPreferencesManager = sharedPreferencesManager,
                uiConfigManager = uiConfigManager,
                app = app,
                addSeparator = index != 0,
                instrumentSuffix = instrumentSuffix,
                instrumentTagV1 = symbolProvider.normalizeSymbol(s).orEmpty(),
                priceTextHelper = priceTextHelper,
                symbolProvider = symbolProvider,
                preloadTradeManager = preloadTradeManager
            ).also { instrumentInfoItem ->
                instrumentItemsMap[s] = instrumentInfoItem
            }
        } else {
            // Without a fresh quote: reuse the cached item, else build from the full map, else from the price cache
            instrumentItemsMap[s]
                ?: tradingInstrumentItemTOMap[s]?.let {
                    // This item is cached as well. A reused cached item keeps the separator flag
                    // it was built with, even if its position has changed since.
                    createInstrumentInfoItem(
                        tradingInstrumentItemTO = it,
                        availabilityStatus = getAvailabilityStatus(
                            app,
                            symbol = it.quote.instrument.symbol,
                            symbolProvider = symbolProvider
                        ),
                        idProvider = idProvider,
                        transformations = transformations,
                        accountRepository = accountRepository,
                        sharedPreferencesManager = sharedPreferencesManager,
                        uiConfigManager = uiConfigManager,
                        app = app,
                        addSeparator = index != 0,
                        instrumentSuffix = instrumentSuffix,
                        instrumentTagV1 = symbolProvider.normalizeSymbol(s).orEmpty(),
                        priceTextHelper = priceTextHelper,
                        symbolProvider = symbolProvider,
                        preloadTradeManager = preloadTradeManager
                    ).also { instrumentInfoItem ->
                        instrumentItemsMap[s] = instrumentInfoItem
                    }
                }
                ?: createCachedInstrumentItem(
                    symbol = s,
                    idProvider = idProvider,
                    transformations = transformations,
                    app = app,
                    availabilityStatus = getAvailabilityStatus(app, s, symbolProvider),
                    instrumentSuffix = instrumentSuffix,
                    priceTextHelper = priceTextHelper,
                    priceCacheDBO = if (loadPriceCache) symbolProvider.getPriceCache(instrumentSuffix, s) else null,
                    preloadTradeManager = preloadTradeManager
                )
        }
    }
}

// direction: 1 means up, 2 means down
fun getPriceChangeDirection(isTradingTime: Boolean, direction: Int): PriceChangeDirection =
    if (isTradingTime) {
        // Any other value, for example 0, gives NONE. When isTradingTime is false the direction is
        // ignored entirely.
        when (direction) {
            1 -> PriceChangeDirection.UP
            2 -> PriceChangeDirection.DOWN
            else -> PriceChangeDirection.NONE
        }
    } else PriceChangeDirection.NOT_TRADING

/**
 * Keeps the input order and pairs each symbol with its display name, both in the model and in the
 * remove action it carries.
 */
fun toFavouriteItems(instrumentList: List<TradingInstrumentItemTO>) =
    instrumentList.map {
        val instrument = it.quote.instrument
        val instrumentDisplayName = CosmosUtils.getInstrumentDisplayName(instrument)
        FavouriteItemModel(
            instrument.symbol,
            instrumentDisplayName,
            RemoveFromFavorites(
                instrument.symbol,
                instrumentDisplayName
            )
        )
    }

/**
 * Bid is the sell side, so false is passed as the side flag. The UI config's design setting
 * chooses between the app's own helper and the market library's check.
 */
fun isBidTradable(
    instrument: InstrumentTO,
    uiConfigManager: UIConfigManager
): Boolean {
    return if (uiConfigManager.isNewDesign()) {
        InstrumentUtils.canTradeSide(instrument, false)
    } else {
        com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils.isInstrumentCanTrade(
            instrument,
            false
        )
    }
}

/**
 * Ask is the buy side and passes true; otherwise it mirrors isBidTradable, including the design
 * switch.
 */
fun isAskTradable(
    instrument: InstrumentTO,
    uiConfigManager: UIConfigManager
): Boolean {
    return if (uiConfigManager.isNewDesign()) {
        InstrumentUtils.canTradeSide(instrument, true)
    } else {
        com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils.isInstrumentCanTrade(
            instrument,
            true
        )
    }
}

/**
 * Widens the Int price to Long and formats it with this instrument's pipCount.
 */
fun InstrumentTO.formatPrice(price: Int): String {
    return formatPrice(price.toLong(), pipCount)
}

/**
 * Trims the symbol, turns slashes into underscores, drops ".x3" and lowercases, so " GOLD.x3"
 * becomes "gold.png".
 */
fun String.symbolToIconFileName() =
    "${trim().replace("/", "_").replace(".x3", "").lowercase()}.png"

/**
 * Appends the file name unchanged to a fixed base path; the name must already be in the form
 * symbolToIconFileName produces.
 */
fun buildIconUrl(instrumentIconFileName: String) = "https://assets.example/trading-platform/assets/icons/80x80/$instrumentIconFileName"

@AttrRes
fun getDirectionColorAttr(diff: PriceChangeDirection) = when (diff) {
    PriceChangeDirection.UP -> R.attr.priceUpColor
    PriceChangeDirection.DOWN -> R.attr.priceDownColor
    else -> R.attr.priceNoneColor
}

/**
 * Matching is exact and case-sensitive, so "Shares" or an unknown suffix gets the default icon.
 */
@DrawableRes
private fun getCategoryIconRes(instrumentSuffix: String) = when (instrumentSuffix) {
    "blends" -> R.drawable.ic_category_blends
    "shares" -> R.drawable.ic_category_shares
    "etfs" -> R.drawable.ic_category_etfs
    "bonds" -> R.drawable.ic_category_bonds
    "currency" -> R.drawable.ic_category_currency
    "cryptos" -> R.drawable.ic_category_cryptos
    "indices" -> R.drawable.ic_category_indices
    "commodities" -> R.drawable.ic_category_commodities
    else -> R.drawable.ic_category_default
}

/**
 * Order matters: a blank or missing value gives NONE even when trading is closed, and only then
 * does closed trading give NOT_TRADING. For example "-0.5%" gives DOWN, "0.00%" gives NONE, and
 * unparseable text such as "n/a" throws inside BigDecimal and is caught as NONE.
 */
fun parsePriceChangeDirection(diffText: String, instrumentCanTrade: Boolean): PriceChangeDirection {
    return try {
        when {
            // an em dash stands for a missing value
            diffText.isBlank() || diffText == "\u2014" -> PriceChangeDirection.NONE
            !instrumentCanTrade -> PriceChangeDirection.NOT_TRADING
            else -> {
                // Only the percent sign is stripped, so a leading plus survives: "+1.25%" becomes
                // "+1.25", which BigDecimal accepts and which gives UP.
                val cleanedDiffText = diffText.replace("%", "")

                when {
                    BigDecimal(cleanedDiffText) > BigDecimal.ZERO -> PriceChangeDirection.UP
                    BigDecimal(cleanedDiffText) < BigDecimal.ZERO -> PriceChangeDirection.DOWN
                    else -> PriceChangeDirection.NONE
                }
            }
        }
    } catch (e: Throwable) {
        PriceChangeDirection.NONE
    }
}

fun getServerInstrumentString(app: CosmosApplication, symbol: String): String {
    // Drops slashes, spaces and ".x3" and lowercases, so "EUR/USD" becomes "eurusd". This is then
    // inserted as the format argument of the production or QA string resource.
    val sym = symbol.replace("/", "").replace(" ", "").replace(".x3", "").lowercase()

    return if (app.isProdServer) app.getString(mainServerTitleResId, sym)
    else app.getString(qaServerTitleResId, sym)
}

/**
 * Checks run top to bottom. An undefined application type, or a known symbol the provider
 * contains, gives AVAILABLE. Next, an empty provider or empty symbol gives UNKNOWN, and a loaded
 * provider lacking the symbol gives UNAVAILABLE. Only a non-empty provider that is not yet loaded
 * reaches the last branch.
 */
fun getAvailabilityStatus(app: CosmosApplication, symbol: String?, symbolProvider: SymbolProvider) = when {
    !app.isApplicationTypeDefined() ||
            (!symbol.isNullOrEmpty() && symbolProvider.contains(symbol)) -> AvailabilityStatus.AVAILABLE
    symbolProvider.isEmpty() || symbol.isNullOrEmpty() -> AvailabilityStatus.UNKNOWN
    symbolProvider.isLoaded() -> AvailabilityStatus.UNAVAILABLE
    else -> AvailabilityStatus.NON_TRADABLE_CRYPTO

}

/**
 * Builds a placeholder row with no live quote. Buying and selling are disabled (canBuy and canSell
 * false, Empty actions), yet button colors follow canTrade from the cache. It always gets a
 * separator, an empty tag and the default category icon.
 */
fun createCachedInstrumentItem(
    symbol: String,
    idProvider: IdProvider,
    transformations: InstrumentTransformations,
    app: CosmosApplication,
    availabilityStatus: AvailabilityStatus,
    instrumentSuffix: String,
    priceTextHelper: PriceTextHelper,
    priceCacheDBO: PriceCacheDBO?,
    preloadTradeManager: PreloadTradeManager
): InstrumentInfoItem {
    // True only when a cache row exists and both trading flags are true; a null cache gives false.
    val canTrade = priceCacheDBO?.isTradingOpened == true && priceCacheDBO?.isTradingHours == true
    // Without a cache the text is whatever percentTransformation produces for zero, which
    // parsePriceChangeDirection then turns into NONE or NOT_TRADING.
    val diffText = priceCacheDBO?.diffText ?: percentTransformation.transform(0).orEmpty()

    return InstrumentInfoItem(
        id = idProvider.getOrCreateId(symbol).toLong(),
        name = priceCacheDBO?.displayName ?: symbol,
        iconUrl = buildIconUrl(symbol.symbolToIconFileName()),
        defaultIconResId = R.drawable.ic_category_default,
        diff = parsePriceChangeDirection(diffText, canTrade),
        diffText = diffText,
        pipCount = 0,
        absoluteToPercentText = LazyString(""),
        canBuy = false,
        canSell = false,
        sellRateDirection = PriceChangeDirection.NONE,
        buyRateDirection = PriceChangeDirection.NONE,
        symbol = symbol,
        currencyFormatPattern = "",
        isTradingOpened = canTrade,
        isTradingHours = canTrade,
        chartImage = getServerInstrumentString(app, symbol),
        availabilityStatus = availabilityStatus,
        navActionDetail = OpenInstrumentDetails(symbol, suffix = instrumentSuffix),
        navActionSell = Empty,
        navActionBuy = Empty,
        tradeSellBtnTxt = (priceCacheDBO?.tradeSellBtnTxt
            ?: priceTextHelper.getPriceString(InstrumentTO.EMPTY, null, 0L, null)).toString(),
        tradeSellBtnTxtColor = transformations.tradeInstrumentButtonTxtTransformation.transform(canTrade)!!,
        tradeSellBtnBg = transformations.tradeInstrumentButtonBackgroundTransformation.transform(canTrade)!!,
        tradeBuyBtnTxt = (priceCacheDBO?.tradeBuyBtnTxt
            ?: priceTextHelper.getPriceString(InstrumentTO.EMPTY, null, 0L, null)).toString(),
        tradeBuyBtnTxtColor = transformations.tradeInstrumentButtonTxtTransformation.transform(canTrade)!!,
        tradeBuyBtnBg = transformations.tradeInstrumentButtonBackgroundTransformation.transform(canTrade)!!,
        tradeLastBtnTxt = priceTextHelper.getPriceString(InstrumentTO.EMPTY, null, 0L, null).toString(),
        addSeparator = true,
        instrumentSuffix = instrumentSuffix,
        instrumentTag = ""
    )
}
