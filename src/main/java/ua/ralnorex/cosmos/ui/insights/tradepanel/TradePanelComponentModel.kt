/*
 * Turns a list of article instruments into a stream of trade panel models for one instrument, the
 * first entry with a non-empty symbol that the categories tree contains. A live quote subscription
 * for that symbol is mapped through TradePanelMapper into models, and a placeholder built from the
 * same instrument is merged in. Both methods pick the instrument with the same predicate
 * separately, so they agree only while the categories tree answers the same way.
 */
package ua.ralnorex.cosmos.ui.insights.tradepanel

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

import ua.ralnorex.cosmos.api.http.freeform.news.dto.InstrumentEntity
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.logError

class TradePanelComponentModel(
    private val repository: TradingInstrumentsRepository,
    private val mapper: TradePanelMapper,
    private val categoriesTreeDataManager: CategoriesTreeDataManager,
) {

    /**
     * Builds a model with no instrument, so shouldShow is false and the name and symbol are empty.
     */
    fun getEmptyTradePanelModel(): TradePanelModel {
        return mapper.createModelForInstrument(null)
    }

    fun getTradePanelModelStream(instruments: List<InstrumentEntity>): Flow<TradePanelModel> {
        // If no entry matches, instrument is null, and the placeholder and every live model then
        // have shouldShow false. The catch sits before merge, so a subscription failure is logged
        // and ends only the live updates.
        val instrument = instruments.firstOrNull { !it.symbol.isNullOrEmpty() && categoriesTreeDataManager.contains(it.symbol) }

        // The placeholder model is emitted right away, live quote updates follow
        return getTradingInstrumentItemStream(instruments)
            .map { mapper.createModelForItem(it, instrument) }
            .catch { logError("getTradePanelModelStream failed", it) }
            .let { merge(flowOf(mapper.createModelForInstrument(instrument)), it) }
    }

    private fun getTradingInstrumentItemStream(instruments: List<InstrumentEntity>): Flow<TradingInstrumentItemTO> {
        val symbol = instruments.firstOrNull { !it.symbol.isNullOrEmpty() && categoriesTreeDataManager.contains(it.symbol) }?.symbol.orEmpty()

        // Each subscription update yields one item: the entry whose quote symbol equals the chosen
        // symbol, or TradingInstrumentItemTO.EMPTY, so an update with no match still produces a
        // model.
        return repository
            .subscribeInstruments(
                InstrumentsSubscriptionParams(
                    type = TradingInstrumentsTypeEnum.CUSTOM,
                    suffix = "TC_ARTICLE_QUOTE",
                    symbols = listOf(symbol),
                )
            )
            .map { it.firstOrNull { item -> item.quote.instrument.symbol == symbol } ?: TradingInstrumentItemTO.EMPTY }
    }

}
