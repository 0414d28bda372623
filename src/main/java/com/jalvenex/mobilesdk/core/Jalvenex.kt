package com.jalvenex.mobilesdk.core

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Entry point and shared state of the SDK. The host app calls [setup] once with the gateway
 * environment before it opens a payment.
 */
object Jalvenex {

    /**
     * Gateway environment. Its base address is a setting: the system property
     * `com.jalvenex.mobilesdk.url.<environment>` (for example `com.jalvenex.mobilesdk.url.prod`).
     */
    enum class Environment {
        PROD,
        INT;

        val baseUrl: String
            get() = System.getProperty(URL_PROPERTY_PREFIX + name.lowercase()).orEmpty()
    }

    private const val TAG = "Jalvenex"
    private const val URL_PROPERTY_PREFIX = "com.jalvenex.mobilesdk.url."

    @Volatile
    var environment: Environment = Environment.PROD
        private set

    @Volatile
    var applicationContext: Context? = null
        private set

    /** Steps of the running operation, collected while [isLoggingEnabled]. */
    var debugInfo: StringBuilder? = null

    var sourceApplication: String = "NATIVE_SDK_ANDROID_DIRECT"

    var ccTempToken: String? = null

    var isTokenizing: Boolean = false

    @Volatile
    var isLoggingEnabled: Boolean = false
        set(value) {
            field = value
            debugInfo = if (value) StringBuilder() else null
        }

    fun setup(context: Context, environment: Environment) {
        applicationContext = context.applicationContext
        this.environment = environment
    }

    fun log(message: String) {
        if (isLoggingEnabled) Log.d(TAG, message)
    }

    /** The block's value, or null when it throws. */
    fun <T> tryOrNull(block: () -> T): T? = try {
        block()
    } catch (ignored: Throwable) {
        null
    }

    /** The fields of a gateway error response as a map. */
    fun toErrorMap(response: JsonObject): HashMap<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return Gson().fromJson(response, HashMap::class.java) as HashMap<String, Any?>
    }
}
