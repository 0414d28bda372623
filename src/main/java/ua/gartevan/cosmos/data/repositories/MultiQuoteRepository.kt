package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO

import kotlinx.coroutines.flow.Flow

interface MultiQuoteRepository {

    /**
     * Declared nullable, while MultiQuoteRepositoryImpl narrows the return type to non-null.
     */
    fun getMultiQuoteDetails(): MultiQuoteDetailsLO?

    fun observeSymbolDetails(symbolParams: SymbolDetailsParamsTO): Flow<Any?>
}
