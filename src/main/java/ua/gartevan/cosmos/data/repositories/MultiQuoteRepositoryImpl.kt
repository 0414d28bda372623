/*
 * Serves multi-quote details from the application registry and symbol details from the transport
 * service. The getter has no backing field, so each read calls getInstance again; whether that
 * returns the same object depends on getInstance.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import kotlinx.coroutines.flow.Flow

import ua.gartevan.cosmos.data.api.TransportApiService

class MultiQuoteRepositoryImpl(
    private val transportApi: TransportApiService,
    private val app: CosmosApplication
) : MultiQuoteRepository {

    /**
     * Details come from the application registry through getInstance rather than transportApi.
     */
    override val multiQuoteDetails: MultiQuoteDetailsLO
        get() = MultiQuoteDetailsLO.getInstance(app.registry)

    override fun observeSymbolDetails(symbolParams: SymbolDetailsParamsTO) =
        transportApi.observeSymbolDetails(symbolParams)
}
