/*
 * Captures a device fingerprint for a named step through one lazily created Fisherman SDK, which
 * is reused until close() releases it. The SDK is built from the session's token and URL and the
 * provider's payload. Each capture is retried with delays, and the result is only logged, never
 * returned or thrown. Nothing runs when SNSAvailability reports the feature unavailable.
 */
package com.ixrevan.sns.internal.features.domain.fisherman

import android.content.Context
import com.ixrevan.fisherman.FishermanConfiguration
import com.ixrevan.fisherman.FishermanResult
import com.ixrevan.fisherman.FishermanSDK
import com.ixrevan.fisherman.create
import com.ixrevan.fisherman.impl.log.LogLevel
import com.ixrevan.sns.core.SNSLogger
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.internal.core.common.SNSAvailability
import com.ixrevan.sns.internal.core.common.SNSSession
import kotlinx.coroutines.delay

internal class FishermanCollector(
    private val context: Context,
    private val session: SNSSession,
    private val config: FishermanConfigProvider
) {
    /**
     * This field is shared by collectFingerprint and close. When it is null, the next collection
     * builds a fresh instance.
     */
    private var sdk: FishermanSDK? = null

    suspend fun collectFingerprint(step: String) {
        if (!SNSAvailability.isAvailable()) return

        // ── Initialize & capture --------------------------------------------------------------------
        val fp = sdk ?: createSdk().also { sdk = it }

        val result = retry { fp.capture(step) }

        when (result) {
            is FishermanResult.Ok -> {
                val value = result.value
                SNSLogger.d(
                    "Fisherman",
                    "FP collected, visitorId: ${value.visitorId}"
                )
            }
            is FishermanResult.Err -> {
                val cause = result.error.throwable
                SNSLogger.d(
                    "Fisherman",
                    "FP collection failed",
                    cause
                )
            }
        }
    }

    fun close() {
        SNSLogger.d(
            "Fisherman",
            "Closing Fisherman SDK"
        )
        sdk?.close()
        // Clearing the field makes a later collectFingerprint create a new SDK instead of reusing
        // a closed one.
        sdk = null
    }

    // ── Helpers --------------------------------------------------------------------------------------

    private suspend fun retry(
        maxAttempts: Int = 3,
        delayMs: Long = 2000,
        block: suspend () -> FishermanResult
    ): FishermanResult {
        var result: FishermanResult
        var attempt = 1
        // With the defaults, the block runs at most three times. It waits 2000 ms after failed
        // attempts 1 and 2 but not after attempt 3. So the worst case adds 4000 ms and returns the
        // last Err.
        do {
            result = block.invoke()
            if (result is FishermanResult.Ok) {
                break
            }
            if (result is FishermanResult.Err) {
                result.error.throwable
            }
            if (attempt < maxAttempts) {
                SNSLogger.d("Fisherman", "Attempt $attempt failed. Retrying in ${delayMs}ms...")
                delay(delayMs)
            }
            attempt++
        } while (attempt <= maxAttempts)
        return result
    }

    private fun createSdk(): FishermanSDK {
        val sdk = SNSMobileSDK
        // Log verbosity follows the host SDK's debug flag: VERBOSE when debugging, WARN otherwise.
        val fishermanConfiguration = FishermanConfiguration(
            accessToken = session.accessToken,
            baseUrl = session.url,
            payload = config.getConfig(),
            logLevel = if (sdk.isDebug()) LogLevel.VERBOSE else LogLevel.WARN
        )
        return FishermanSDK.create(context, fishermanConfiguration, TokenExpirationAdapter(sdk.tokenExpirationHandler))
    }

}
