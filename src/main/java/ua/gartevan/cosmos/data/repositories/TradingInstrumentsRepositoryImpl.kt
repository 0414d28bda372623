/*
 * Implements the instruments repository by delegation. Symbol lookup goes to the transport. Every
 * params-based subscription funnels into subscribeInstruments, which wraps an
 * InstrumentsSubscriptionExecutor flow in InstrumentsDataStreamMap. One-off requests run an
 * InstrumentsActionExecutor. The field-by-field methods first pack their arguments into
 * InstrumentsSubscriptionParams. No state is held, so each call creates a fresh executor.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.api.InstrumentsDataStreamMap
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.request.subscription.instrument.FavoriteInstrumentsSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.instrument.FavoriteInstrumentsSubscriptionParams
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsActionExecutor
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams

/**
 * Subscriptions go through the trading live object of the instruments type and suffix; one-off
 * requests through an instruments action.
 */
@ExperimentalCoroutinesApi
class TradingInstrumentsRepositoryImpl(
    private val api: TransportApiService,
    private val application: CosmosApplication
) : TradingInstrumentsRepository {

    /**
     * Passes all three arguments to the transport unchanged; the repository adds no caching.
     */
    override fun findInstrument(
        symbol: String,
        type: TradingInstrumentsTypeEnum,
        processTag: String
    ): TradingInstrumentItemTO? = api.findInstrument(symbol, type, processTag)

    /**
     * Packs the five arguments, in declaration order, into subscription params and then
     * subscribes.
     */
    override fun getTradingInstruments(
        type: TradingInstrumentsTypeEnum,
        symbols: Collection<String>?,
        sortType: SortInstrumentTypeEnum?,
        sortDirection: SortInstrumentDirectionEnum?,
        suffix: String
    ): Flow<List<TradingInstrumentItemTO>> =
        subscribeInstruments(InstrumentsSubscriptionParams(type, symbols, sortType, sortDirection, suffix))

    /**
     * Pure alias; any change to getTradingInstruments reaches this method too.
     */
    override fun getInstrumentsFlow(
        type: TradingInstrumentsTypeEnum,
        symbols: Collection<String>?,
        sortType: SortInstrumentTypeEnum?,
        sortDirection: SortInstrumentDirectionEnum?,
        suffix: String
    ): Flow<List<TradingInstrumentItemTO>> = getTradingInstruments(type, symbols, sortType, sortDirection, suffix)

    /**
     * Requests the CUSTOM group with these symbols and no sort. An EMPTY response gives an empty
     * list. Otherwise only elements that are TradingInstrumentItemTO are kept, so other item types
     * in the response are dropped.
     */
    override suspend fun getInstrumentsList(symbols: Collection<String>): List<TradingInstrumentItemTO> =
        getSortedInstruments(TradingInstrumentsTypeEnum.CUSTOM, symbols, null, null).let { response ->
            if (response == TradingInstrumentsResponse.EMPTY) emptyList() else response.instruments.filterIsInstance<TradingInstrumentItemTO>()
        }

    /**
     * Built from four arguments, so no suffix is passed here, unlike the subscription path.
     */
    override suspend fun getSortedInstruments(
        groupId: TradingInstrumentsTypeEnum,
        customGroupList: Collection<String>?,
        sortType: SortInstrumentTypeEnum?,
        sortDirection: SortInstrumentDirectionEnum?
    ): TradingInstrumentsResponse = InstrumentsActionExecutor(application)
        .execute(InstrumentsSubscriptionParams(groupId, customGroupList, sortType, sortDirection))

    /**
     * Each call creates a new executor and wraps its flow; this wrapped flow is what every alias
     * below returns.
     */
    override fun subscribeInstruments(params: InstrumentsSubscriptionParams): Flow<List<TradingInstrumentItemTO>> =
        InstrumentsDataStreamMap(InstrumentsSubscriptionExecutor(application).subscribe(params))

    /**
     * These four aliases add nothing of their own; changing subscribeInstruments changes all of
     * them.
     */
    override fun subscribeToInstruments(params: InstrumentsSubscriptionParams) = subscribeInstruments(params)

    override fun subscribe(params: InstrumentsSubscriptionParams) = subscribeInstruments(params)

    override fun observeInstruments(params: InstrumentsSubscriptionParams) = subscribeInstruments(params)

    override fun getTradingInstrumentsStream(params: InstrumentsSubscriptionParams) = subscribeInstruments(params)

    /**
     * The same wrapping as subscribeInstruments, but over the favorites executor and parameter
     * type.
     */
    override fun subscribeFavoriteInstruments(
        params: FavoriteInstrumentsSubscriptionParams
    ): Flow<List<TradingInstrumentItemTO>> =
        InstrumentsDataStreamMap(FavoriteInstrumentsSubscriptionExecutor(application).subscribe(params))
}
