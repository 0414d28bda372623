/*
 * Loads the crypto section's data from REST executors: article list and detail, cryptos by type,
 * hot instruments and the trading day. Each getter switches to Dispatchers.IO and turns a failed
 * or empty response into an IllegalStateException, except getHotInstrumentData, which returns null
 * instead. Hot instrument results are kept per account type for the life of this instance, and the
 * latest trading-day response is stored in a field. The getters need no call order and share no
 * state apart from these two.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ua.ralnorex.cosmos.api.http.rest.article.ArticleDetailRequestExecutor
import ua.ralnorex.cosmos.api.http.rest.article.CryptoArticleListRequestExecutor
import ua.ralnorex.cosmos.api.http.rest.article.dto.ArticleDetailRequestParams
import ua.ralnorex.cosmos.api.http.rest.article.dto.ArticleStrListData
import ua.ralnorex.cosmos.api.http.rest.article.dto.DetailData
import ua.ralnorex.cosmos.api.http.rest.article.dto.CryptoArticleListRequestParams
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.home.search.HomeSearchExecutor
import ua.ralnorex.cosmos.ui.home.search.HomeSearchResponse
import ua.ralnorex.cosmos.ui.payment.common.Utils
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.logDebug

class CryptoDataStorage(
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager
) {

    /**
     * Each executor is built once from app and reused by every call on this instance.
     */
    private val cryptoArticleListExecutor = CryptoArticleListRequestExecutor(app)
    private val articleDetailExecutor = ArticleDetailRequestExecutor(app)
    private val homeSearchExecutor = HomeSearchExecutor(app)
    private val cryptosExecutor = CryptosExecutor(app)
    private val tradingDayExecutor = TradingDayExecutor(app)

    /**
     * Overwritten by each successful getTradingDayData call; stays null until the first success.
     */
    private var tradingDayResponse: TradingDayResponse? = null

    // Hot instrument results keyed by account type ("Real" or "Demo")
    private val hotInstrumentCache = mutableMapOf<String, HomeSearchResponse>()

    /**
     * On SUCCESS it returns the payload's data; on EXCEPTION it throws a generic
     * IllegalStateException, so the original cause is not passed on and callers must catch.
     */
    suspend fun getCryptoArticleDetailData(slug: String): DetailData =
        withContext(Dispatchers.IO) {
            val requestParams = ArticleDetailRequestParams(slug)
            when (val result = articleDetailExecutor.execute(requestParams)) {
                is HttpRestResponse.SUCCESS -> result.response.data
                is HttpRestResponse.EXCEPTION -> throw IllegalStateException("Data Exception")
            }
        }

    suspend fun getCryptoArticleListData(pageSize: Int): List<ArticleStrListData> =
        withContext(Dispatchers.IO) {
            // The language id and the language code both come from the current config language at
            // call time, so a language switch changes the next request.
            val requestParams = CryptoArticleListRequestParams(
                pageSize,
                Utils.getLanguageId(localizationManager.getCurrentConfigLanguage()),
                Utils.mapToLanguageCode(localizationManager.getCurrentConfigLanguage())
            )
            when (val result = cryptoArticleListExecutor.execute(requestParams)) {
                is HttpRestResponse.SUCCESS -> result.response.data
                is HttpRestResponse.EXCEPTION -> throw IllegalStateException("Data Exception")
            }
        }

    /**
     * isError is checked before data: an error throws with the server message, or an empty one if
     * there is none, and a non-error with null data throws "Data is null".
     */
    suspend fun getCryptosData(type: String): CryptosResponse {
        logDebug(this, "ovo getCryptosData = request type =" + type)
        return withContext(Dispatchers.IO) {
            val result = cryptosExecutor.execute(CryptosParams(type, this@CryptoDataStorage))
            logDebug(this, "ovo getCryptosData result = " + result.data)
            if (result.isError) {
                throw IllegalStateException(result.message ?: "")
            }
            result.data ?: throw IllegalStateException("Data is null")
        }
    }

    suspend fun getHotInstrumentData(): HomeSearchResponse? {
        // Real is checked before Demo. If neither matches, accountKey is null, so the cache is
        // skipped and nothing is stored, and every call goes to the network.
        val accountKey = when {
            app.isRealAccount() -> "Real"
            app.isDemoAccount() -> "Demo"
            else -> null
        }
        if (accountKey != null) {
            // A cache hit returns at once, without switching dispatcher or sending a request.
            hotInstrumentCache[accountKey]?.let {
                logDebug(this, "ovo getHotInstrumentData return from cache for key = $accountKey")
                return it
            }
        }
        // Unlike the other getters, this does not check isError. Null data is returned as null and
        // is not cached, so the next call tries again.
        return withContext(Dispatchers.IO) {
            val result = homeSearchExecutor.execute(RequestParams(this@CryptoDataStorage))
            logDebug(this, "ovo getHotInstrumentData data = " + result.data)
            val response = result.data
            if (response != null && accountKey != null) {
                hotInstrumentCache[accountKey] = response
            }
            response
        }
    }

    /**
     * Error handling matches getCryptosData. On success the response is saved to
     * tradingDayResponse before it is returned.
     */
    suspend fun getTradingDayData(): TradingDayResponse =
        withContext(Dispatchers.IO) {
            val result = tradingDayExecutor.execute(RequestParams(this@CryptoDataStorage))
            logDebug(this, "ovo getTradingDayData = " + result.data)
            if (result.isError) {
                throw IllegalStateException(result.message ?: "")
            }
            (result.data ?: throw IllegalStateException("Data is null"))
                .also { tradingDayResponse = it }
        }

}
