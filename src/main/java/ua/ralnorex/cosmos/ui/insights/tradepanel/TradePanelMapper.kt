/*
 * Converts an optional article instrument and live quote items into TradePanelModel values.
 * createModelForInstrument gives a placeholder with empty price data and empty trade buttons.
 * createModelForItem derives the name, price data and buttons from each quote, using
 * TCArticlesTransformer for text and prices and DetailsItemsBuilder for buttons. Account and
 * preference state is read on every call, so each update reflects the current user info and
 * one-click setting.
 */
package ua.ralnorex.cosmos.ui.insights.tradepanel

import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse

import ua.ralnorex.cosmos.api.http.freeform.news.dto.InstrumentEntity
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.insights.news.model.TCInstrumentPriceData
import ua.ralnorex.cosmos.ui.insights.news.utils.TCArticlesTransformer
import ua.ralnorex.cosmos.ui.instrument.details.details.DetailsItemsBuilder
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingAvailable
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isPositionRiskWarningEnabled
import ua.ralnorex.cosmos.ui.instrument.details.items.TradeButtonsItem
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.gartevan.cosmos.data.repositories.AccountRepository

class TradePanelMapper(
    private val articlesTransformer: TCArticlesTransformer,
    private val app: CosmosApplication,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val accountRepository: AccountRepository,
    private val detailsItemsBuilder: DetailsItemsBuilder,
) {
    /**
     * Visibility depends only on whether an instrument is given. The action points at the
     * instrument's own symbol and tcName, falling back to empty text.
     */
    fun createModelForInstrument(instrument: InstrumentEntity?) =
        TradePanelModel(
            shouldShow = instrument != null,
            instrumentName = instrument?.tcName.orEmpty(),
            priceData = TCInstrumentPriceData.empty(),
            instrumentAction = OpenInstrumentDetails(
                symbol = instrument?.symbol.orEmpty(),
                name = instrument?.tcName.orEmpty()
            ),
            tradeButtonsItem = detailsItemsBuilder.emptyTradeButtons()
        )

    /**
     * The name is resolved from the instrument, the quote and the quote's symbol together. The
     * details action uses the quote's symbol, not the instrument's. For an EMPTY item that symbol
     * is whatever EMPTY carries. shouldShow still follows the instrument, so a missing quote does
     * not hide a matched panel.
     */
    fun createModelForItem(
        item: TradingInstrumentItemTO,
        instrument: InstrumentEntity?
    ): TradePanelModel {
        val quote = item.quote
        val symbol: String = quote.instrument.symbol

        val instrumentName = articlesTransformer.resolveInstrumentName(
            instrumentData = instrument,
            quoteTO = quote,
            symbol = symbol
        )

        return TradePanelModel(
            shouldShow = instrument != null,
            instrumentName = instrumentName,
            priceData = buildPriceData(quote = quote, instrument = instrument),
            instrumentAction = OpenInstrumentDetails(
                symbol = symbol,
                name = instrumentName
            ),
            tradeButtonsItem = buildTradeButtonsItem(item = item, quote = quote)
        )
    }

    /**
     * Delegates entirely to the transformer. The instrument may be null here, as it can be in
     * createModelForItem.
     */
    private fun buildPriceData(
        quote: QuoteTO,
        instrument: InstrumentEntity?,
    ): TCInstrumentPriceData {
        return articlesTransformer.createPriceData(
            quoteTO = quote,
            instrumentEntity = instrument
        )
    }

    private fun buildTradeButtonsItem(
        item: TradingInstrumentItemTO,
        quote: QuoteTO,
    ): TradeButtonsItem {
        // User info is fetched on each update and only feeds the position risk warning flag.
        val userInfoResponse: UserInfoResponse = accountRepository.userInfo

        // The boolean selects the side: true asks about buying and false about selling. Each
        // result then enables or disables the matching button.
        val buySpreadEnabled = InstrumentUtils.canTradeSide(quote.instrument, true)
        val sellSpreadEnabled = InstrumentUtils.canTradeSide(quote.instrument, false)

        // Inline buttons with movement fixed at 0.0 and canTrade always true; without one-click trading
        // a trade opens the advanced order screen, which this panel's screens handle. Only the side
        // flags, one-click setting and risk warning vary per update.
        return detailsItemsBuilder.tradeButtonsItem(
            instrumentQuote = item.quote,
            onClickBuyEnabled = buySpreadEnabled,
            onClickSellEnabled = sellSpreadEnabled,
            isInline = true,
            false,
            movement = 0.0,
            stickyAccountRepository = accountRepository,
            oneClickTradingAvailable = app.isOneClickTradingAvailable(sharedPreferencesManager),
            positionRiskWarning = app.isPositionRiskWarningEnabled(userInfoResponse),
            canTrade = true,
            navigateDirectlyToAdvancedOrder = true
        )
    }
}
