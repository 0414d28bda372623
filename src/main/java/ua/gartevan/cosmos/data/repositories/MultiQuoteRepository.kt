/*
 * Gives multi-quote details as a property and symbol details as a flow driven by the parameters
 * passed in.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO

import kotlinx.coroutines.flow.Flow

interface MultiQuoteRepository {

    val multiQuoteDetails: MultiQuoteDetailsLO

    fun observeSymbolDetails(symbolParams: SymbolDetailsParamsTO): Flow<SymbolDetailsResultTO>
}
