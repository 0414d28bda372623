/*
 * Loads the allowed withdrawal payment methods through its executor and keeps the first result
 * that has data. Later calls return that cached response until clearCache is called.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.utils.logDebug

class WithdrawalDataStorage(
    app: CosmosApplication
) {

    private val executor: WithdrawalAllowedPaymentMethodExecutor = WithdrawalAllowedPaymentMethodExecutor(app)
    /**
     * Stays null until a request returns data, and is set back to null by clearCache.
     */
    private var cachedResponse: WithdrawalAllowedPaymentMethodResponse? = null

    /**
     * The next getWithdrawalAllowedPaymentMethod call goes back to the server.
     */
    fun clearCache() {
        cachedResponse = null
    }

    suspend fun getWithdrawalAllowedPaymentMethod(): WithdrawalAllowedPaymentMethodResponse? {
        // The field is copied to a local so the null check and the return use the same value.
        val cached = cachedResponse
        if (cached != null) {
            logDebug(this, "ovo getWithdrawalAllowedPaymentMethod from cache $cached")
            return cached
        }
        val params = RequestParams(this)
        val result = executor.execute(params) as RestResult<*>
        // A result with no data returns null and leaves the cache empty, so the next call tries
        // the request again.
        return if (result.hasData()) {
            (result.data as WithdrawalAllowedPaymentMethodResponse?).also { cachedResponse = it }
        } else null
    }
}
