package co.evvalio.android_sdk.core.analytics.data.sentry

import android.os.Build

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.data.common.model.toErrorContext
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.logger.Logger

import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.IScope
import io.sentry.Scope
import io.sentry.ScopeType
import io.sentry.Scopes
import io.sentry.SentryClient
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.UncaughtExceptionHandlerIntegration
import io.sentry.protocol.Device
import io.sentry.protocol.OperatingSystem

import javax.inject.Inject

/**
 * Reports SDK errors to Sentry through its own Scopes and client. Events that beforeSend cannot
 * attribute to the SDK are dropped.
 */
@EvvalioSDKScope
internal class SentryAnalytics @Inject constructor(
    private val logger: Logger
) : ErrorAnalytics {
    /**
     * Null until init succeeds and again after close. Every public method checks it first and does
     * nothing when it is null.
     */
    private var sentry: Scopes? = null
    private var currentSessionId: String? = null
    private var currentMerchantId: String? = null
    /**
     * Used until init supplies an environment. close keeps the last value.
     */
    private var currentEnvironment = "production" // Default fallback

    /**
     * Session and environment are stored before the ready check, so a repeat call refreshes the
     * tags. The client's environment option keeps the value from the first successful init.
     */
    override fun init(sessionId: String, environment: String) {
        currentSessionId = sessionId
        currentEnvironment = environment

        // If already initialized, just update the tags
        if (isSentryReady()) {
            applyGlobalTags()
            logger.debug("SentryAnalytics", "Sentry already initialized, updated tags for new session")
            return
        }

        // If anything here throws, sentry stays null and later calls only log warnings.
        try {
            val options = SentryOptions().apply {
                dsn = "https://SENTRY_PUBLIC_KEY@sentry.example/5"
                release = "evvalio-android-sdk@2.3.0"
                serverName = "production"
                this.environment = currentEnvironment
                isEnableAutoSessionTracking = true
                isAttachThreads = true
                isAttachStacktrace = true
                maxBreadcrumbs = 200
                isEnableUncaughtExceptionHandler = true

                // Filter to send SDK errors and synthesized SDK errors
                beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                    if (isEvvalioSDKEvent(event)) {
                        this@SentryAnalytics.logger.debug("SentryAnalytics", "Sending event to Sentry: ${event.throwable?.message}")
                        event // Send event
                    } else {
                        this@SentryAnalytics.logger.debug("SentryAnalytics", "Dropping non-SDK event")
                        null // Drop event
                    }
                }
            }

            // Create isolated Sentry scopes for SDK
            val rootScope = Scope(options)
            val isolationScope = Scope(options)
            val globalScope = Scope(options)
            // The client is bound to the root scope only; captures through these Scopes use it.
            val client = SentryClient(options)
            rootScope.bindClient(client)

            sentry = Scopes(
                globalScope,
                isolationScope,
                rootScope,
                "EvvalioSDK.init"
            )

            // Enable uncaught exception handling for SDK
            val exceptionHandler = UncaughtExceptionHandlerIntegration()
            options.addIntegration(exceptionHandler)
            // Uncaught crashes from the host app also pass through beforeSend and are sent only if
            // they match isEvvalioSDKEvent. This must run after sentry is assigned, because
            // applyGlobalTags returns early while it is null.
            sentry?.let { exceptionHandler.register(it, options) }

            // Set global tags
            applyGlobalTags()

            logger.debug("SentryAnalytics", "Sentry initialized successfully")
        } catch (e: Exception) {
            logger.error("SentryAnalytics", "Failed to initialize Sentry - error reporting disabled", e)
        }
    }

    /**
     * Tags that persist across session refreshes
     * Applies both custom tags and built-in device/OS context
     */
    private fun applyGlobalTags() {
        if (!isSentryReady()) return

        sentry?.apply {
            // Apply session-specific tags
            currentSessionId?.let { setTag("session_id", it) }
            currentMerchantId?.let { setTag("merchant_id", it) }

            // Apply SDK-level tags
            setTag("sdk_version", "2.3.0")
            setTag("environment", currentEnvironment)

            // Device and OS contexts are rebuilt on every call, including each re-init.
            configureScope(ScopeType.CURRENT) { scope ->
                scope.setContexts("device", buildDeviceContext())
                scope.setContexts("os", buildOsContext())
            }
        }
    }

    /**
     * Builds device context for Sentry
     * Provides information about device used for applications usage
     */
    private fun buildDeviceContext(): Device {
        return Device().apply {
            brand = Build.BRAND
            manufacturer = Build.MANUFACTURER
            model = Build.MODEL
            modelId = Build.DEVICE
            setArchs(Build.SUPPORTED_ABIS)
            family = Build.PRODUCT
        }
    }

    /**
     * Builds OS context for Sentry
     * Provides information about the OS of the merchant's application
     */
    private fun buildOsContext(): OperatingSystem {
        return OperatingSystem().apply {
            name = "Android"
            version = Build.VERSION.RELEASE
            build = Build.DISPLAY
            // os.version may be absent, leaving kernelVersion null.
            kernelVersion = System.getProperty("os.version")
        }
    }


    override fun setMerchantId(merchantId: String) {
        // Stored even before init, so a merchant id set early is applied as a tag when init runs.
        currentMerchantId = merchantId
        if (!isSentryReady()) {
            logger.warning("SentryAnalytics", "Cannot set merchant_id - Sentry not initialized")
            return
        }
        sentry?.setTag("merchant_id", merchantId)
        logger.debug("SentryAnalytics", "Set merchant_id tag: $merchantId")
    }

    override fun addBreadcrumb(
        message: String,
        category: String,
        level: BreadcrumbLevel,
        data: Map<String, Any?>?
    ) {
        if (!isSentryReady()) {
            logger.warning("SentryAnalytics", "Sentry not initialized, cannot add breadcrumb: $message")
            return
        }
        try {
            // Enrich breadcrumb with global context using putIfAbsent (avoids overwriting explicit values)
            val enrichedData = (data?.toMutableMap() ?: mutableMapOf()).apply {
                // Explicit caller values win. If data has merchant_id "m1" while currentMerchantId
                // is "m2", "m1" is kept. The caller's map is copied, not modified.
                currentMerchantId?.takeIf { !containsKey("merchant_id") }?.let { put("merchant_id", it) }
                currentSessionId?.takeIf { !containsKey("session_id") }?.let { put("session_id", it) }
                putIfAbsent("environment", currentEnvironment)
            }

            val breadcrumb =
                Breadcrumb().apply {
                    this.message = message
                    this.category = category
                    this.level = level.toSentryLevel()
                    enrichedData.forEach { (key, value) ->
                        if (value != null) setData(key, value)
                    }
                }
            sentry?.addBreadcrumb(breadcrumb)
            logger.debug("SentryAnalytics", "Breadcrumb added: [$category] $message")
        } catch (e: Exception) {
            logger.error("SentryAnalytics", "Failed to add breadcrumb to Sentry", e)
        }
    }

    override fun captureException(throwable: Throwable) {
        if (!isSentryReady()) {
            logger.warning("SentryAnalytics", "Sentry not initialized, cannot capture exception: ${throwable.message}")
            return
        }
        try {
            val context = throwable.toErrorContext()
            // The context enriches only this capture's scope and does not change the global tags.
            sentry?.captureException(throwable, Hint()) { scope -> enrichScopeWithContext(scope, context) }
            logger.debug("SentryAnalytics", "Exception captured successfully: ${throwable::class.java.simpleName}")
        } catch (e: Exception) {
            logger.error("SentryAnalytics", "Failed to capture exception to Sentry", e)
        }
    }

    /**
     * Does nothing if never initialized. A later init builds a fresh client and scopes. The
     * environment is not reset.
     */
    override fun close() {
        if (!isSentryReady()) return
        try {
            sentry?.close()
            sentry = null
            currentSessionId = null
            currentMerchantId = null
            logger.debug("SentryAnalytics", "Sentry closed successfully")
        } catch (e: Exception) {
            logger.error("SentryAnalytics", "Failed to close Sentry gracefully", e)
        }
    }

    /**
     * Enrich specific capture with SDK context
     * Only called when capturing exception
     */
    private fun enrichScopeWithContext(scope: IScope, context: Map<String, Any?>?) {
        // Null or empty context adds neither a context nor extras.
        if (context.isNullOrEmpty()) return

        // Add only that specific event context
        scope.setContexts("sdk_error_context", context)

        // Extra enables querying specific fields
        context.forEach { (key, value) ->
            scope.setExtra(key, value.toString())
        }
    }

    /**
     * Determines if event originated from SDK
     *
     * **Acceptance criteria:**
     * 1. Is SdkErrorException (SDK-synthesized errors)
     * 2. Contains SDK classes in its stack trace
     * 3. Without a stack trace, the throwable class itself belongs to the SDK
     */
    private fun isEvvalioSDKEvent(event: SentryEvent): Boolean {
        val throwable = event.throwable

        // Accept SdkErrorException as a marker for SDK-synthesized errors
        if (throwable is SdkErrorException) {
            return true
        }

        // Normal SDK stack trace filtering
        val stackTrace = throwable?.stackTrace
        // Any frame counts, not just the top one. A host-app crash whose trace passes through an
        // SDK frame is sent.
        val isOurEvent = if (!stackTrace.isNullOrEmpty()) {
            stackTrace.any { it.className.contains("co.evvalio.android_sdk") }
        } else {
            // Events without a throwable are always dropped here, for example message-only events.
            throwable?.javaClass?.name?.contains("co.evvalio.android_sdk") ?: false
        }

        if (!isOurEvent) {
            if (!stackTrace.isNullOrEmpty()) {
                // Only the first three frame class names are logged, to keep the line short.
                val topFrames = stackTrace.take(3).joinToString(" -> ") { it.className }
                logger.debug("SentryAnalytics", "Dropping non-SDK event. Top frames: $topFrames")
            } else {
                logger.debug("SentryAnalytics", "Event has no SDK stack trace, dropping event")
            }
        }
        return isOurEvent
    }

    private fun isSentryReady(): Boolean = sentry != null

    /**
     * Exhaustive when, so adding a BreadcrumbLevel requires a matching branch here.
     */
    private fun BreadcrumbLevel.toSentryLevel(): SentryLevel = when (this) {
        BreadcrumbLevel.DEBUG -> SentryLevel.DEBUG
        BreadcrumbLevel.INFO -> SentryLevel.INFO
        BreadcrumbLevel.WARNING -> SentryLevel.WARNING
        BreadcrumbLevel.ERROR -> SentryLevel.ERROR
    }
}
