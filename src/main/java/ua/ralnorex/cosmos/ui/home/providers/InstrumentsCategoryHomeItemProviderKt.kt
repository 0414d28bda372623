/*
 * Keeps a home-feed category of instrument rows in sync with incoming quote lists.
 * updateInstrumentItems is the entry point. It drops rows whose symbols are gone, rebinds rows it
 * can reuse in place, and builds new rows through createInstrumentItem. It publishes a rebuilt
 * list only when membership, the last-row flag or tags call for it. New and reused rows are both
 * filled by bindInstrumentItem, so every row's LiveData fields come from one place, and the
 * caller-owned existingItems map, keyed by symbol, keeps rows alive across calls.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.ralmetro.android.R
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickEvent
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickType
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.instrument.details.details.type.InstrumentPriceDto
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.instrument.details.transformer.decimalTransformation
import ua.ralnorex.cosmos.ui.instrument.details.transformer.percentTransformation
import ua.ralnorex.cosmos.ui.instruments.buildIconUrl
import ua.ralnorex.cosmos.ui.instruments.getPriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.getServerInstrumentString
import ua.ralnorex.cosmos.ui.instruments.isAskTradable
import ua.ralnorex.cosmos.ui.instruments.isBidTradable
import ua.ralnorex.cosmos.ui.instruments.symbolToIconFileName
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils

/**
 * Builds one row's click handler, which records a widget element click for the feed type first and
 * then passes an OpenInstrumentDetails with the symbol and display name to onNavAction; both
 * values are captured when the lambda is built.
 */
private fun createNavClickAction(
    analyticsManager: BaseAnalyticsManager,
    type: HomeFeedType,
    symbol: String,
    name: String,
    onNavAction: (OpenInstrumentDetails) -> Unit
): () -> Unit {
    return {
        analyticsManager.trackEvent(
            HomeWidgetClickEvent(type, HomeWidgetClickType.ELEMENT)
        )
        onNavAction(
            OpenInstrumentDetails(symbol, name)
        )
    }
}

private fun createInstrumentItem(
    app: CosmosApplication,
    uiConfigManager: UIConfigManager,
    transformations: InstrumentTransformations,
    analyticsManager: BaseAnalyticsManager,
    type: HomeFeedType,
    quote: QuoteTO,
    tags: List<String>,
    onNavAction: (OpenInstrumentDetails) -> Unit,
    isLast: Boolean
): MutableInstrumentListItem {
    val symbol = quote.instrument.symbol
    val instrumentName = CosmosUtils.getInstrumentDisplayName(quote.instrument)
    // The LiveData fields start empty and are filled by bindInstrumentItem just below, the same
    // path that refreshes reused rows.
    val item = MutableInstrumentListItem(
        symbol,
        MutableLiveData(),
        MutableLiveData(),
        tags,
        MutableLiveData(),
        MutableLiveData(),
        quote.instrument.isTradingHours,
        R.drawable.bc,
        MutableLiveData(),
        MutableLiveData(),
        MutableLiveData(),
        createNavClickAction(analyticsManager, type, symbol, instrumentName, onNavAction),
        isLast
    )
    bindInstrumentItem(app, uiConfigManager, transformations, item, quote, tags)
    return item
}

fun TradingInstrumentItemTO.getInstrumentSymbol(): String {
    return quote.instrument.symbol
}

/**
 * Turns formatted change text back into a number for sorting: "+1.25%" becomes 1.25, "-0.5%"
 * becomes -0.5, and null or text that still fails to parse yields 0.
 */
fun parsePercentChange(text: String?): Float {
    return text?.replace("%", "")?.replace("+", "")?.toFloatOrNull() ?: 0f
}

private fun bindInstrumentItem(
    app: CosmosApplication,
    uiConfigManager: UIConfigManager,
    transformations: InstrumentTransformations,
    item: MutableInstrumentListItem,
    quote: QuoteTO,
    tags: List<String>
) {
    val instrument = quote.instrument
    val symbol = instrument.symbol
    val allowAsk = isAskTradable(instrument, uiConfigManager)
    val allowBid = isBidTradable(instrument, uiConfigManager)
    item.iconUrl.value = buildIconUrl(symbol.symbolToIconFileName())
    // The direction depends on whether either the ask or the bid side is tradable, and on the
    // percent change passed through InstrumentUtils.decimalPlaces.
    item.diff.value = getPriceChangeDirection(
        allowAsk || allowBid,
        InstrumentUtils.decimalPlaces(quote.percentChange)
    )
    item.title.value = CosmosUtils.getInstrumentDisplayName(instrument)
    // The price is resolved to text at once from the ask, while the change and net change below
    // are stored as LazyString values that their readers resolve, such as the tab listener's sort.
    item.price.value = LazyString(
        InstrumentPriceDto(instrument, quote.ask),
        transformations.priceTextTransformation
    ).resolve()
    item.chartImageUrl.value = getServerInstrumentString(app, symbol)
    item.tags = tags
    item.diffText.value = LazyString(
        quote.percentChange,
        percentTransformation
    )
    item.netChange.value = LazyString(
        quote.netChange,
        decimalTransformation
    )
}

// Publishes a new list only when items were removed, added or had their tags changed.
fun updateInstrumentItems(
    app: CosmosApplication,
    uiConfigManager: UIConfigManager,
    transformations: InstrumentTransformations,
    analyticsManager: BaseAnalyticsManager,
    type: HomeFeedType,
    instruments: List<InstrumentsDTO>,
    existingItems: MutableMap<String, MutableInstrumentListItem>,
    onNavAction: (OpenInstrumentDetails) -> Unit,
    items: MutableLiveData<List<InstrumentsCategoryListItem>>
) {
    // Collected into a set so each existing key is checked below with a hash lookup.
    val newInstrumentIds = instruments.map { it.symbol }.toSet()
    val idsToRemove = existingItems.keys.filterNot { it in newInstrumentIds }
    if (idsToRemove.isNotEmpty()) {
        idsToRemove.forEach { existingItems.remove(it) }
    }
    // A removal on its own is enough to publish a new list.
    var needUpdate = idsToRemove.isNotEmpty()
    instruments.forEachIndexed { index, dto ->
        val existing = existingItems[dto.symbol]
        // An item is reused only while its last-row flag still fits its position.
        if (existing != null && existing.showBottomDivider == (index == instruments.lastIndex)) {
            val tagsChanged = existing.tags != dto.tags
            val onClick = createNavClickAction(
                analyticsManager = analyticsManager,
                type = type,
                symbol = dto.symbol,
                name = CosmosUtils.getInstrumentDisplayName(dto.quote.instrument),
                onNavAction = onNavAction
            )
            // The handler is replaced on every pass so its captured display name follows the
            // latest quote.
            existing.onClick = onClick
            bindInstrumentItem(
                app = app,
                uiConfigManager = uiConfigManager,
                transformations = transformations,
                item = existing,
                quote = dto.quote,
                tags = dto.tags
            )
            if (tagsChanged) {
                needUpdate = true
            }
        } else {
            // A row is rebuilt instead of reused when its symbol is new or its last-row flag no
            // longer fits, e.g. when the former last of three symbols moves to index 0.
            val newItem = createInstrumentItem(
                app = app,
                uiConfigManager = uiConfigManager,
                transformations = transformations,
                analyticsManager = analyticsManager,
                type = type,
                quote = dto.quote,
                tags = dto.tags,
                onNavAction = onNavAction,
                isLast = index == instruments.lastIndex
            )
            existingItems[dto.symbol] = newItem
            needUpdate = true
        }
    }
    // When nothing changed in membership or tags, reused rows have already refreshed through their
    // own LiveData fields, so the published list stays as it is.
    if (!needUpdate) return
    // Order follows the incoming instruments, not the map; the loop above put every incoming
    // symbol into the map.
    val mutableItems = instruments
        .mapNotNull { dto -> existingItems[dto.symbol] }
        .map { it.toInstrumentsCategoryListItem() }
    items.value = mutableItems
}
