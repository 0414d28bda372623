/*
 * Keeps exchange rates in memory, keyed by currency-pair string, and restores them from
 * preferences JSON when constructed. Callers ask for pairs, and only missing or stale pairs are
 * requested from the account repository. After each network refresh the whole map is saved back to
 * preferences and returned.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.gson.reflect.TypeToken

import java.util.concurrent.TimeUnit

import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.request.subscription.account.ExchangeRate
import ua.gartevan.cosmos.request.subscription.account.ExchangeRateParams

/**
 * A cached rate counts as stale once it is older than one hour.
 */
private val cacheTtlMillis = TimeUnit.HOURS.toMillis(1)

class RateRepo(
    private val app: CosmosApplication,
    private val accountRepository: AccountRepository,
    private val prefs: SharedPreferencesManager,
) {
    private val rateCache = hashMapOf<String, ExchangeRate>()

    // Restores the map saved by fetchRateList, and any read or parse failure leaves the map empty.
    init {
        try {
            rateCache.putAll(
                GsonUtils.fromJson(
                    prefs.getExchangeRateJson(),
                    object : TypeToken<HashMap<String, ExchangeRate>>() {}.type
                )
            )
        } catch (e: Exception) {
            // keep an empty cache if the stored rates can't be read
        }
    }

    suspend fun fetchRateList(
        currencyPairs: List<String>,
        forceUseCache: Boolean = false
    ): HashMap<String, ExchangeRate> {
        val now = System.currentTimeMillis()
        val cacheThreshold = now - cacheTtlMillis
        val list = arrayListOf<String>()
        currencyPairs.forEach { currencyPair ->
            val alive = rateCache.containsKey(currencyPair)
            val stillValid = alive && rateCache[currencyPair]!!.responseMillis > cacheThreshold
            // A pair is fetched when it is absent, or when it is stale and forceUseCache is false.
            // For example, a 90-minute-old rate is fetched again by default but kept when forcing.
            if (!alive || !forceUseCache && !stillValid) {
                list.add(currencyPair)
            }
        }
        if (list.isEmpty()) {
            return rateCache
        }
        val result = accountRepository
            .requestExchangeRate(ExchangeRateParams(list, this))
            .apply { forEach { (currencyPair, rate) -> rate.responseMillis = now } }
        rateCache.putAll(result)
        prefs.setExchangeRateJson(GsonUtils.toJson(rateCache))
        // Returns the whole cache, which may hold more pairs than were asked for.
        return rateCache
    }

    // Builds keys as first/second, so USD and EUR give "USD/EUR".
    suspend fun fetchRatesForPairs(pairs: List<Pair<String, String>>) =
        fetchRateList(pairs.map { "${it.first}/${it.second}" })
}
