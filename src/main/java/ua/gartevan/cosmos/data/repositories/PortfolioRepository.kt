/*
 * Declares a flow of portfolio counter lists for request parameters; an emitted list may be null.
 */
package ua.gartevan.cosmos.data.repositories

import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.ui.portfolio.PortfolioCountersModel

import ua.gartevan.cosmos.request.RequestParams

interface PortfolioRepository {
    fun getPortfolioCounters(params: RequestParams): Flow<List<PortfolioCountersModel>?>
}
