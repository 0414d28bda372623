/*
 * Turns each update from a portfolio counters subscription into a list of counter models, one per
 * key, with the key as id and the counter's long value as amount.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.PortfolioCountersResponse
import com.fenvetro.dxmobile.markets.api.wrap.LongTO
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import ua.ralnorex.cosmos.ui.portfolio.PortfolioCountersModel
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.subscription.position.PortfolioCountersSubscriptionExecutor

@ExperimentalCoroutinesApi
class PortfolioRepositoryImpl(
    app: CosmosApplication,
    private val apiService: TransportApiService,
) : PortfolioRepository {

    /**
     * Created once per repository, so every call to getPortfolioCounters subscribes through this
     * same executor.
     */
    private val subscriptionExecutor = PortfolioCountersSubscriptionExecutor(app)

    override fun getPortfolioCounters(params: RequestParams): Flow<List<PortfolioCountersModel>?> {
        return subscriptionExecutor.subscribe(params).transform {
            val counters = it.counters
            // Keys must be Strings and values LongTO, or the cast throws and the flow fails; toInt
            // keeps only the low 32 bits, so 2^32 + 5 becomes 5.
            emit(counters.keySet().map { key ->
                PortfolioCountersModel(
                    id = key as String,
                    amount = (counters[key] as LongTO).value.toInt(),
                )
            })
        }
    }
}
