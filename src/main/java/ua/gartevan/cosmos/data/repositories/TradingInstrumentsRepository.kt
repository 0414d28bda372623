/*
 * Declares how callers get trading instruments. There is a single lookup by symbol, one-off
 * requests that return a list or a raw server response, and several subscription entry points that
 * return a flow of full lists. getTradingInstruments and getInstrumentsFlow take the subscription
 * fields one by one and default the suffix to an empty string. The params-based methods take the
 * same fields bundled, and favorites have a parameter type of their own.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.request.subscription.instrument.FavoriteInstrumentsSubscriptionParams
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams

/**
 * Trading instruments with their live quotes. The flows emit the whole list on every update of
 * the subscription and stay subscribed until the collector stops.
 */
interface TradingInstrumentsRepository {

    /**
     * The result is nullable, so callers must handle an absent instrument; processTag defaults to
     * an empty string.
     */
    fun findInstrument(
        symbol: String,
        type: TradingInstrumentsTypeEnum,
        processTag: String = ""
    ): TradingInstrumentItemTO?

    fun getTradingInstruments(
        type: TradingInstrumentsTypeEnum,
        symbols: Collection<String>?,
        sortType: SortInstrumentTypeEnum?,
        sortDirection: SortInstrumentDirectionEnum?,
        suffix: String = ""
    ): Flow<List<TradingInstrumentItemTO>>

    /**
     * Same parameters as getTradingInstruments; the implementation in this document returns
     * exactly that flow.
     */
    fun getInstrumentsFlow(
        type: TradingInstrumentsTypeEnum,
        symbols: Collection<String>?,
        sortType: SortInstrumentTypeEnum?,
        sortDirection: SortInstrumentDirectionEnum?,
        suffix: String = ""
    ): Flow<List<TradingInstrumentItemTO>>

    /**
     * One request for the current instruments of the given symbols, without a subscription.
     */
    suspend fun getInstrumentsList(symbols: Collection<String>): List<TradingInstrumentItemTO>

    /**
     * One request for the instruments sorted by the server.
     */
    suspend fun getSortedInstruments(
        groupId: TradingInstrumentsTypeEnum,
        customGroupList: Collection<String>?,
        sortType: SortInstrumentTypeEnum?,
        sortDirection: SortInstrumentDirectionEnum?
    ): TradingInstrumentsResponse

    /**
     * subscribeToInstruments, subscribe, observeInstruments and getTradingInstrumentsStream below
     * take the same parameters, and in the implementation here all of them return this method's
     * flow.
     */
    fun subscribeInstruments(params: InstrumentsSubscriptionParams): Flow<List<TradingInstrumentItemTO>>

    fun subscribeToInstruments(params: InstrumentsSubscriptionParams): Flow<List<TradingInstrumentItemTO>>

    fun subscribe(params: InstrumentsSubscriptionParams): Flow<List<TradingInstrumentItemTO>>

    fun observeInstruments(params: InstrumentsSubscriptionParams): Flow<List<TradingInstrumentItemTO>>

    fun getTradingInstrumentsStream(params: InstrumentsSubscriptionParams): Flow<List<TradingInstrumentItemTO>>

    /**
     * Takes its own parameter type, so favorites cannot be requested through the methods above.
     */
    fun subscribeFavoriteInstruments(params: FavoriteInstrumentsSubscriptionParams): Flow<List<TradingInstrumentItemTO>>
}
