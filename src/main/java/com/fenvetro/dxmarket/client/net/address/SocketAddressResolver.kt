/*
 * Resolves the HTTP, HTTP event and socket addresses for a server's balancer. It tries an
 * encrypted preference cache first, then a request to the balancer, then built-in defaults.
 * resolveAddress is the entry point and records the descriptor's balancer map, the chosen config
 * and the platform type, which getBalancerConfig and isDemoPlatform read later. A successful fetch
 * caches all three addresses under keys built from the config, with one timestamp per config that
 * expires after a day. HTTP error codes and invalid socket addresses are reported as analytics
 * events.
 */
package com.fenvetro.dxmarket.client.net.address

import android.util.Log
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fullstory.FS
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.securepreferences.SecurePreferences
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.FetchBalancerSocketAddressEvent
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

class SocketAddressResolver(
    val app: CosmosApplication,
    val baseAnalyticsManager: BaseAnalyticsManager
) {

    /**
     * Replaced on every resolveAddress call, and null before the first call or when the descriptor
     * has no map.
     */
    var balancerConfigMap: Map<PlatformType, BalancerConfig>? = null
        private set
    private var balancerConfig: BalancerConfig? = null
    /**
     * Starts as Undefined, so isDemoPlatform is false until resolveAddress runs.
     */
    private var platformType: PlatformType? = Undefined

    private val cachePrefs = SecurePreferences(
        app,
        SOCKET_BUNDLE_NAME,
        SOCKET_BUNDLE_NAME
    )

    /**
     * Keys join the type prefix, platform name and balancer address, so each platform and balancer
     * pair has its own entries. The timestamp key uses CACHE_AGE_PREFIX and is shared by all three
     * address types of a config.
     */
    private fun buildKey(config: BalancerConfig, prefix: String): String = "$prefix${config.platformName}${config.balancerAddress}"

    /**
     * Only reports and never throws. Codes 500 and up are sent as refused, 400 to 499 as failed,
     * and lower codes send nothing.
     */
    private fun checkStatusCode(code: Int, responseMessage: String) {
        when {
            code >= 500 -> sendEvent(FullStoryActionFields.FIELD_REFUSED.fieldName, responseMessage, code.toString())
            code >= 400 -> sendEvent(FullStoryActionFields.FIELD_FAILED.fieldName, responseMessage, code.toString())
        }
    }

    /**
     * Reads the whole body as JSON with "http", "http-event" and "tcp" fields and returns the
     * field named by addressType. The socket field controls the outcome. If it is empty, the
     * method returns "" and caches nothing. If it fails validation, the thrown exception is caught
     * below. Any exception from connecting, reading, parsing or validation falls back to the
     * cached value. That value is returned only if it passes validateSocketAddress, and otherwise
     * the method returns "".
     */
    private fun fetchAddress(config: BalancerConfig, addressType: String): String {
        var connection: HttpsURLConnection? = null
        try {
            connection = prepareConnection(config)
            val rd = BufferedReader(InputStreamReader(connection.inputStream))
            val sb = StringBuilder()
            var line = rd.readLine()
            while (line != null) {
                sb.append(line)
                line = rd.readLine()
            }
            val json = JSONObject(sb.toString())
            val httpAddress = json.optString("http", "")
            val httpEventAddress = json.optString("http-event", "")
            val wsAddress = json.optString("tcp","")
            return when {
                wsAddress.isNotEmpty() -> {
                    if (!validateSocketAddress(wsAddress)) {
                        sendEvent(FullStoryActionFields.FIELD_FAILED.fieldName)
                        throw IllegalArgumentException("Bad socket address -> $wsAddress")
                    }
                    // All three addresses are cached even though only one is returned, so later
                    // calls for the other types hit the cache. A missing field is stored as an
                    // empty string.
                    saveAddress(config, CACHE_HTTP_ADDRESS_PREFIX, httpAddress)
                    saveAddress(config, CACHE_HTTP_ADDRESS_PREFIX_EVENT, httpEventAddress)
                    saveAddress(config, CACHE_SOCKET_ADDRESS_PREFIX, wsAddress)
                    when (addressType) {
                        CACHE_HTTP_ADDRESS_PREFIX -> httpAddress
                        CACHE_HTTP_ADDRESS_PREFIX_EVENT -> httpEventAddress
                        else -> wsAddress
                    }
                }
                else -> ""
            }
        } catch (e: Exception) {
            // The cached value is checked with the socket rule even for HTTP types, and an https
            // URL passes because its first colon is at index 5.
            FS.log_w("DXM-TRANSPORT", "Failed to resolve address from balancer, use cached value", e)
            val address = resolveCachedAddress(config, addressType)
            printException(e, address)
            if (validateSocketAddress(address)) {
                return address
            }
            return ""
        } finally {
            // Runs on both success and fallback.
            connection?.disconnect()
        }
    }

    @Throws(IOException::class)
    private fun prepareConnection(config: BalancerConfig): HttpsURLConnection =
        FS.urlconnection_wrapInstance((URL(config.toUrl())).openConnection())
            .let(FirebasePerfUrlConnection::instrument)
            .let { it as HttpsURLConnection }
            .apply {
                // timeouts must be set before the request is sent
                readTimeout = CONNECTION_TIMEOUT
                connectTimeout = CONNECTION_TIMEOUT
                // Reading responseCode sends the request, so status events fire before
                // fetchAddress reads the body. A 60000 ms limit applies to both connecting and
                // reading.
                checkStatusCode(responseCode, responseMessage)
            }

    private fun printException(exception: Exception, socketAddress: String) {
        val args = LinkedHashMap<String, String>()
        args["Address"] = socketAddress
        val errors = Log.getStackTraceString(exception).split("\n")
        for (i in errors.indices) {
            args["Error_$i"] = errors[i]
        }
    }

    /**
     * A missing timestamp reads as 0, so it counts as expired. An address saved at time T is kept
     * until T plus 86,400,000 ms. After that, this type's address and the shared timestamp are
     * removed, so the other types' addresses also count as expired on their next lookup.
     */
    private fun resolveCachedAddress(balancerConfig: BalancerConfig, addressType: String): String {
        val addressKey: String = buildKey(balancerConfig, addressType)
        val timeKey: String = buildKey(balancerConfig, CACHE_AGE_PREFIX)
        val currentTime = System.currentTimeMillis()
        val cacheTime = cachePrefs.getLong(timeKey, 0)
        if (currentTime - cacheTime > TimeUnit.DAYS.toMillis(CACHE_LIFE_CYCLE_DAYS)) {
            cachePrefs.edit().remove(addressKey).remove(timeKey).apply()
        }
        return cachePrefs.getString(addressKey, "") ?: ""
    }

    /**
     * Each call refreshes the shared timestamp, so the three saves in fetchAddress leave it at the
     * time of the last one.
     */
    private fun saveAddress(balancerConfig: BalancerConfig, prefix: String, address: String) {
        cachePrefs.edit().putString(buildKey(balancerConfig, prefix), address).apply()
        cachePrefs.edit().putLong(buildKey(balancerConfig, CACHE_AGE_PREFIX), System.currentTimeMillis()).apply()
    }

    private fun sendEvent(action: String, reason: String = "", code: String = "") {
        baseAnalyticsManager.trackEvent(FetchBalancerSocketAddressEvent(action, reason, code, "connection", "balancer"))
    }

    /**
     * Passes only when the first colon is at index 2 or later. For example, "ab:1" passes, while
     * "a:1" and text with no colon (index -1) fail.
     */
    private fun validateSocketAddress(url: String) = url.indexOf(":") > 1

    /**
     * Removes every cached address and timestamp, so the next resolveAddress call goes to the
     * balancer.
     */
    fun forgetCache() {
        cachePrefs.edit().clear().apply()
    }

    /**
     * Reads the map from the latest resolveAddress call and returns null before any call.
     */
    fun getBalancerConfig(demo: Boolean): BalancerConfig? {
        return if (demo) {
            balancerConfigMap?.get(Demo)
        } else {
            balancerConfigMap?.get(Live)
        }
    }

    fun isDemoPlatform(): Boolean = Demo == platformType

    /**
     * addressType should be one of the public CACHE_* prefixes, and any other value is treated as
     * the socket type. The order is cache, then balancer, then defaults. For example, with an
     * empty cache and a balancer that returns an empty "tcp", both steps give "" and the default
     * for the type is returned. A platform with no map entry, such as Undefined or a Custom
     * instance that is not the key object itself, goes straight to the defaults.
     */
    fun resolveAddress(
        serverDescriptor: ServerDescriptor,
        platformType: PlatformType,
        addressType: String
    ): String {
        // State is overwritten before any lookup, even when the call ends at the defaults.
        balancerConfigMap = serverDescriptor.balancerConfigMap
        balancerConfig = balancerConfigMap?.get(platformType)
        this.platformType = platformType
        if (balancerConfig != null) {
            val configValue = resolveCachedAddress(balancerConfig!!, addressType)
            if (configValue.isNotEmpty()) {
                return configValue
            }
            val fetchedValue = fetchAddress(balancerConfig!!, addressType)
            if (fetchedValue.isNotEmpty()) {
                return fetchedValue
            }
        }

        return when (addressType) {
            CACHE_HTTP_ADDRESS_PREFIX -> DEFAULT_HTTP_ADDRESS
            CACHE_HTTP_ADDRESS_PREFIX_EVENT -> DEFAULT_HTTP_ADDRESS_EVENT
            else -> DEFAULT_SOCKET_ADDRESS
        }
    }

    companion object {
        private const val SOCKET_BUNDLE_NAME = "socket_bundle_name"
        private const val CONNECTION_TIMEOUT = 60_000
        private const val CACHE_LIFE_CYCLE_DAYS = 1L
        const val DEFAULT_HTTP_ADDRESS = "https://gateway.example/http-client"
        const val DEFAULT_HTTP_ADDRESS_EVENT = "https://events.example/fun-api/api/v1"
        private const val DEFAULT_SOCKET_ADDRESS = "172.27.6.84:64000"
        /**
         * These public prefixes also serve as the addressType values for resolveAddress.
         */
        const val CACHE_SOCKET_ADDRESS_PREFIX = "cache.address."
        const val CACHE_HTTP_ADDRESS_PREFIX = "cache.address.http."
        const val CACHE_HTTP_ADDRESS_PREFIX_EVENT = "cache.address.http.event."
        private const val CACHE_AGE_PREFIX = "cache.time."
    }
}
