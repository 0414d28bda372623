/*
 * Starts the analytics pipeline and the logger, then sends one init event describing device state
 * and SDK feature availability. initLogging is the entry point: it gives AnalyticsCore its
 * repository before starting it, sets up the Kibana logger with the cache directory, and only then
 * calls sendInitEvent. Each device check sits in its own lazy on the StateHandler, so it runs at
 * most once per instance, and only when the init event is built.
 */
package com.ixrevan.sns.internal.features.domain

import android.content.Context
import android.provider.Settings
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.internal.core.analytics.AnalyticsBuilders
import com.ixrevan.sns.internal.core.analytics.AnalyticsCore
import com.ixrevan.sns.internal.core.analytics.SdkEvent
import com.ixrevan.sns.internal.core.common.LoggerConfig
import com.ixrevan.sns.internal.core.common.SNSAvailability
import com.ixrevan.sns.internal.core.domain.AppConfig
import com.ixrevan.sns.internal.features.data.repository.analytics.AnalyticsRepository
import com.ixrevan.sns.internal.features.data.repository.common.StateHandler
import com.ixrevan.sns.internal.features.data.repository.log.LogRepository
import com.ixrevan.sns.internal.log.LoggerType
import com.ixrevan.sns.internal.log.Logger2

class AnalyticsInitializer(
    private val context: Context,
    private val analyticsRepository: AnalyticsRepository,
    private val commonRepository: StateHandler,
    private val logRepository: LogRepository,
    private val appConfig: AppConfig,
) {

    private val rootedCheckLazy: Lazy<Boolean> = lazy {
        commonRepository.rootCheck().isPassed()
    }

    private val riskCheckLazy: Lazy<Boolean> = lazy {
        // True when the risk check passes or the handler reports itself compromised; either one
        // alone is enough.
        commonRepository.riskCheck().isPassed()  || commonRepository.isCompromised()
    }

    private val fishermanCheckLazy: Lazy<Boolean> = lazy {
        commonRepository.fishermanCheck().isPassed()
    }

    fun initLogging() {
        AnalyticsCore.setRepository(analyticsRepository)
        AnalyticsCore.start()

        val loggerConfig = LoggerConfig(
            logRepository = logRepository,
            appConfig = appConfig,
            cacheDir = context.cacheDir
        )
        Logger2.init(LoggerType.KIBANA, loggerConfig)

        sendInitEvent()
    }

    private fun isRooted() = rootedCheckLazy.value

    private fun isRiskDetected() = riskCheckLazy.value

    private fun isFishermanDetected() = fishermanCheckLazy.value

    private fun sendInitEvent() {
        // The three checks are ORed with short-circuiting, so a true root result leaves the risk
        // and fisherman lazies unevaluated; the event reports all three as a single isRooted flag.
        val isRooted = isRooted() || isRiskDetected() || isFishermanDetected()
        val isDKAEnabled =
            Settings.System.getInt(context.contentResolver, "always_finish_activities", 0) == 1
        val params = mutableMapOf<String, Any?>()
        params["isDKAEnabled"] = isDKAEnabled
        params["isRooted"] = isRooted
        params["isVideoIdentAvailable"] = SNSAvailability.isVideoIdentAvailable()
        params["isEidAvailable"] = SNSAvailability.isEidAvailable()
        params["isNFCAvailable"] = SNSAvailability.isNFCAvailable()
        params["isDynamicFeatureAvailable"] = SNSAvailability.isDynamicFeatureAvailable()
        params["isFishermanAvailable"] = SNSAvailability.isFishermanAvailable()
        params["isXmlThemeUsed"] = SNSMobileSDK.xmlThemeUsed
        params["kotlinVersion"] = KotlinVersion.CURRENT.toString()
        // With no customization source the key is left out of the map rather than stored as null.
        SNSMobileSDK.customizationSource?.let {
            params["sdkCustomizationSource"] = it.type
        }
        val sdkEvent = AnalyticsBuilders.create()
            .event(SdkEvent.Init)
            .params(params)
        sdkEvent.send()
    }

}
