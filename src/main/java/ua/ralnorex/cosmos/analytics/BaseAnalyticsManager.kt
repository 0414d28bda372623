/*
 * Routes analytics events of any type to vendor-specific handlers, chosen by the event's runtime
 * class. Each handler forwards to lazily created vendor objects, and most sends first check
 * isEnabled against configAnalytics. That list stays empty until enableAnalytics runs, so those
 * sends are dropped before then. AppsFlyer events are queued until a customer id is set and the
 * vendor factory reports AppsFlyer active, and setCustomerId flushes the queue. Most property maps
 * reach vendors with every value converted to a string and a brand-name field added.
 */
package ua.ralnorex.cosmos.analytics

import android.text.TextUtils

import com.appsflyer.AppsFlyerLib
import com.fenvetro.dxmarket.api.ApplicationTypeEnum
import com.fenvetro.dxmarket.client.localization.LogoutAware
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fullstory.FS
import com.ralmetro.android.R

import java.util.concurrent.CopyOnWriteArrayList

import ua.ralnorex.cosmos.analytics.analytic.BrazeAnalytics
import ua.ralnorex.cosmos.analytics.analytic.FacebookAnalytics
import ua.ralnorex.cosmos.analytics.analytic.FirebaseAnalytics
import ua.ralnorex.cosmos.analytics.analytic.FullStoryAnalytics
import ua.ralnorex.cosmos.analytics.analytic.GoogleAnalytics
import ua.ralnorex.cosmos.analytics.analytic.KibanaAnalytics
import ua.ralnorex.cosmos.analytics.analytic.MoengageAnalytics
import ua.ralnorex.cosmos.analytics.analytic.OldFirebaseAnalytics
import ua.ralnorex.cosmos.analytics.analytic.OldKibanaAnalytics
import ua.ralnorex.cosmos.analytics.analytic.PerformanceTracerAnalytics
import ua.ralnorex.cosmos.analytics.events.ATMEvent
import ua.ralnorex.cosmos.analytics.events.AppsFlyerEvent
import ua.ralnorex.cosmos.analytics.events.BaseAppsFlyerEvent
import ua.ralnorex.cosmos.analytics.events.BrazeAttributes
import ua.ralnorex.cosmos.analytics.events.BrazeEvent
import ua.ralnorex.cosmos.analytics.events.ConnectionEvent
import ua.ralnorex.cosmos.analytics.events.DataEvent
import ua.ralnorex.cosmos.analytics.events.FacebookEvent
import ua.ralnorex.cosmos.analytics.events.GAEvent
import ua.ralnorex.cosmos.analytics.events.OldDataEvent
import ua.ralnorex.cosmos.analytics.events.OldFirebaseEvent
import ua.ralnorex.cosmos.analytics.events.OldKibanaEvent
import ua.ralnorex.cosmos.analytics.events.OldPerformanceEvent
import ua.ralnorex.cosmos.analytics.events.OnboardingEvent
import ua.ralnorex.cosmos.analytics.events.PerformanceEvent
import ua.ralnorex.cosmos.analytics.events.PerformanceEvents
import ua.ralnorex.cosmos.analytics.events.ScreenEvent
import ua.ralnorex.cosmos.analytics.events.StandardUserData
import ua.ralnorex.cosmos.analytics.utils.resolveEventLabel
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

/**
 * Implements LogoutAware so that a logout clears the AppsFlyer customer id.
 */
class BaseAnalyticsManager(
    val cosmosApp: CosmosApplication,
    private val uiConfigManager: UIConfigManager
) : LogoutAware {

    /**
     * Each vendor object is built on first use, so vendors whose handlers never run are never
     * constructed.
     */
    private val kibanaAnalytic by lazy { KibanaAnalytics() }
    private val fsAnalytic by lazy { FullStoryAnalytics(cosmosApp) }
    private val firebaseAnalytic by lazy { FirebaseAnalytics(cosmosApp, uiConfigManager) }
    private val googleAnalytic by lazy { GoogleAnalytics(cosmosApp) }
    private val facebookAnalytic by lazy { FacebookAnalytics(cosmosApp) }
    private val oldKibanaAnalytic by lazy { OldKibanaAnalytics(cosmosApp) }
    private val oldPerformanceTracer by lazy { PerformanceTracerAnalytics(cosmosApp) }
    private val oldFirebaseAnalytic by lazy { OldFirebaseAnalytics(cosmosApp) }
    private val brazeAnalytic by lazy { BrazeAnalytics(cosmosApp) }
    private val moengageAnalytic by lazy { MoengageAnalytics(cosmosApp) }
    /**
     * A copy-on-write list lets the flush loop iterate a snapshot while the same loop removes
     * entries and handleAppsFlyerEvent re-adds them, without a concurrent-modification error.
     */
    private val pendingAppsFlyerEvents = CopyOnWriteArrayList<AppsFlyerEvent>()

    // analytics enabled for this app: the defaults plus those from the app config
    private val configAnalytics = mutableListOf<AnalyticTypes>()

    /**
     * Always added by enableAnalytics; Braze and FullStory are enabled only when the config passed
     * in lists them.
     */
    private val defaultAnalytics = listOf(
        AnalyticTypes.Firebase,
        AnalyticTypes.Kibana,
        AnalyticTypes.AppsFlyer,
        AnalyticTypes.Facebook,
        AnalyticTypes.Google,
        AnalyticTypes.Moengage,
    )

    /**
     * An empty value means no customer, and AppsFlyer events are queued rather than sent while it
     * stays empty.
     */
    private var customerAid: String = ""

    /**
     * Firebase and FullStory get the id without an isEnabled check, while Braze and Moengage get
     * it only when enabled.
     */
    fun setUserIdentity(userId: String) {
        firebaseAnalytic.setUserId(userId)
        fsAnalytic.identify(userId)
        if (isEnabled(AnalyticTypes.Braze)) {
            brazeAnalytic.changeBrazeUser(userId)
        }
        if (isEnabled(AnalyticTypes.Moengage)) {
            moengageAnalytic.setMoengageUserId(userId)
        }
    }

    fun resetOldKibanaAnalytics() {
        oldKibanaAnalytic.reportCommitSha()
    }

    /**
     * Appends rather than replaces, so a second call adds duplicate entries, which the membership
     * check in isEnabled ignores.
     */
    fun enableAnalytics(analyticsConfig: List<AnalyticTypes>) {
        configAnalytics.addAll(defaultAnalytics)
        configAnalytics.addAll(analyticsConfig)
    }

    /*
    performance tracker
     */
    fun clearPerformanceTracer() {
        oldPerformanceTracer.stopAllTraces()
    }

    // app flyer
    fun setCustomerId(id: String) {
        // The id must be stored before the flush, because handleAppsFlyerEvent reads customerAid
        // to decide between sending and re-queuing.
        customerAid = id
        flushPendingAppsFlyerEvents()
    }

    /**
     * Takes Any, so an object of an unhandled type is accepted and silently ignored.
     */
    fun trackEvent(event: Any) = handleAnalyticsEvent(event)

    fun logEvent(event: Any) = trackEvent(event)

    /**
     * Events are dispatched one at a time in list order.
     */
    fun trackEvents(events: List<Any>) = events.forEach { e -> handleAnalyticsEvent(e) }

    /**
     * Keeps the non-null values in order, first array before varargs; for example ["a", null] and
     * (null, "b") give ["a", "b"].
     */
    fun filterNonNull(first: Array<out String?>, vararg second: String?): List<String> {
        return mutableListOf<String>().apply {
            for (value in first) if (value != null) add(value)
            for (value in second) if (value != null) add(value)
        }
    }

    /*
    LogoutAware interface functions
     */
    override fun onLogout() {
        // Because the id becomes empty, the flush that follows re-queues every pending event
        // instead of sending it.
        setCustomerId("")
    }

    fun clearFirebaseUser() {
        firebaseAnalytic.resetUserProperties()
    }

    fun resetFirebaseSession() {
        firebaseAnalytic.updateUserProperties()
    }

    /**
     * Sends a single stringified parameter and, unlike sendFirebaseEvent, adds no brand-name
     * field.
     */
    fun sendFirebaseEventWithPair(eventName: String, properties: Pair<String, Any>) {
        if (isEnabled(AnalyticTypes.Firebase)) {
            firebaseAnalytic.logEventWithParams(eventName, properties.first to properties.second.toString())
        }
    }

    /**
     * Branches are tested top to bottom, so an object matching several types goes only to the
     * first matching handler.
     */
    private fun handleAnalyticsEvent(event: Any?) = when (event) {
        is ScreenEvent -> handleScreenEvent(event)
        is DataEvent -> handleDataEvent(event)
        is PerformanceEvent -> handlePerformanceEvents(event as PerformanceEvents)
        is ConnectionEvent -> handleConnectionEvent(event)
        is OldDataEvent -> handleOldDataEvent(event)
        is ATMEvent -> handleAtmEvent(event)
        is GAEvent -> handleGaEvent(event)
        is OldKibanaEvent -> handleOldKibanaEvent(event)
        is OldPerformanceEvent -> handleOldPerformanceEvent(event)
        is OldFirebaseEvent -> handleOldFirebaseEvent(event)
        is StandardUserData -> handleUserData(event)
        is BrazeEvent -> handleBrazeEvent(event)
        is BrazeAttributes -> handleBrazeAttributes(event)
        is AppsFlyerEvent -> handleAppsFlyerEvent(event)
        is FacebookEvent -> handleFacebookEvent(event)
        is OnboardingEvent -> handleOnboardingEvent(event)
        else -> Unit
    }

    /**
     * Returns false for every type until enableAnalytics has filled configAnalytics.
     */
    private fun isEnabled(analyticType: AnalyticTypes): Boolean = analyticType in configAnalytics

    private fun handleUserData(data: StandardUserData) {
        if (isEnabled(AnalyticTypes.Braze)) brazeAnalytic.setBrazeUserData(data)
        if (isEnabled(AnalyticTypes.Moengage)) moengageAnalytic.setMoengageUserData(data)
    }

    /**
     * Runs regardless of configAnalytics, because no isEnabled check guards the tracer.
     */
    private fun handleOldPerformanceEvent(event: OldPerformanceEvent) {
        oldPerformanceTracer.updateTrace(event.traceName, event.isStart, event.customFields)
    }

    /**
     * The label comes from the event's name or string resource through resolveEventLabel, and a
     * null param is passed on as null.
     */
    private fun handleOldFirebaseEvent(event: OldFirebaseEvent) {
        if (isEnabled(AnalyticTypes.Firebase)) oldFirebaseAnalytic.logEvent(
            resolveEventLabel(
                event.name,
                event.nameRes,
                cosmosApp,
            ),
            event.param?.let { it.first to it.second.toString() }
        )
    }

    /**
     * Only Firebase, FullStory, AppsFlyer and Braze are honored here, so Kibana entries in the
     * event's list are ignored.
     */
    private fun handleAtmEvent(data: ATMEvent) {
        data.analyticsList.forEach {
            when (it) {
                AnalyticTypes.Firebase -> sendFirebaseEvent(data.eventName, data.params)
                AnalyticTypes.FullStory -> sendFullStoryEvent(data.eventName, data.params)
                AnalyticTypes.AppsFlyer -> {
                    if (isEnabled(AnalyticTypes.AppsFlyer)) {
                        // Goes through the analytics manager held by the vendor factory, with an
                        // empty value, instead of this class's AppsFlyer queue.
                        cosmosApp.vendorFactory.analyticsManager.sendAppsFlyerScreenEvent(
                            data.eventName,
                            ""
                        )
                    }
                }

                AnalyticTypes.Braze -> {
                    // sendBrazeEvent also forwards the event to Moengage when Moengage is enabled.
                    sendBrazeEvent(data.eventName, data.params)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Makes no isEnabled check of its own: when called straight from trackEvent it sends or queues
     * regardless of configAnalytics.
     */
    private fun handleAppsFlyerEvent(data: AppsFlyerEvent) {
        // Both conditions must hold to send; otherwise the event is queued, whatever the reason.
        if (cosmosApp.vendorFactory.isAppsFlyerActive && customerAid.isNotEmpty()) {
            val props = mutableMapOf<String, Any>()
            props.put("aid", customerAid)
            // Each sent event carries the customer id under "aid"; "value" is added only when the
            // event's custom value is non-empty.
            if (!data.customValue.isNullOrEmpty()) {
                props.put("value", data.customValue)
            }
            val name = when {
                // An empty event name falls back to the string resource in eventRes.
                TextUtils.isEmpty(data.eventName) -> cosmosApp.getString(data.eventRes ?: -1)
                else -> data.eventName
            }
            AppsFlyerLib.getInstance().logEvent(cosmosApp, name, props)
        } else {
            // An event that still cannot be sent during a flush is re-added here and kept for the
            // next flush.
            pendingAppsFlyerEvents.add(data)
        }
    }

    /**
     * Each event is either sent or re-added at the end. The remove call then deletes the first
     * equal entry, so a re-added copy stays queued. For example, a queue [A] that fails again
     * becomes [A, A], then [A].
     */
    private fun flushPendingAppsFlyerEvents() {
        if (pendingAppsFlyerEvents.isNotEmpty()) {
            pendingAppsFlyerEvents.forEach {
                handleAppsFlyerEvent(it)
                pendingAppsFlyerEvents.remove(it)
            }
        }
    }

    /**
     * The event name is a string resource id resolved here, and the same params go to Braze and
     * Moengage without a brand-name field.
     */
    private fun handleBrazeEvent(data: BrazeEvent) {
        if (isEnabled(AnalyticTypes.Braze)) {
            brazeAnalytic.logBrazeEvent(cosmosApp.getString(data.eventName), data.params)
        }
        if (isEnabled(AnalyticTypes.Moengage)) {
            moengageAnalytic.trackMoengageEvent(cosmosApp.getString(data.eventName), data.params)
        }
    }

    /**
     * The same key and value go to every enabled vendor among Braze and Moengage.
     */
    private fun handleBrazeAttributes(data: BrazeAttributes) {
        if (isEnabled(AnalyticTypes.Braze)) {
            brazeAnalytic.setBrazeAttribute(data.key, data.value)
        }
        if (isEnabled(AnalyticTypes.Moengage)) {
            moengageAnalytic.setMoengageAttribute(data.key, data.value)
        }
    }

    /**
     * A vendor gets the screen only when it is both listed in the event and enabled; only Firebase
     * and Kibana are handled.
     */
    private fun handleScreenEvent(data: ScreenEvent) {
        data.analyticsList.forEach {
            when (it) {
                AnalyticTypes.Firebase -> if (isEnabled(AnalyticTypes.Firebase)) firebaseAnalytic.logScreenView(
                    data.clazz
                )

                AnalyticTypes.Kibana -> if (isEnabled(AnalyticTypes.Kibana)) kibanaAnalytic.trackScreenView(
                    data.clazz
                )

                else -> {}
            }
        }
    }

    private fun handleDataEvent(data: DataEvent) {
        data.analyticsList.forEach {
            when (it) {
                AnalyticTypes.Firebase -> sendFirebaseEvent(data.eventName, data.params)
                // Uses the Kibana defaults, "mobile" and "events_subcategory_custom", with
                // forceSend false.
                AnalyticTypes.Kibana -> sendKibanaEvent(data.eventName, data.params)
                AnalyticTypes.FullStory -> sendFullStoryEvent(data.eventName, data.params)
                AnalyticTypes.AppsFlyer -> {
                    if (isEnabled(AnalyticTypes.AppsFlyer)) {
                        // Wrapped with an empty value, so it goes through the same send-or-queue
                        // path as any other AppsFlyer event.
                        handleAppsFlyerEvent(BaseAppsFlyerEvent(name = data.eventName, value = ""))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Only Firebase and Kibana entries in the event's list take effect.
     */
    private fun handleOldDataEvent(data: OldDataEvent) {
        data.analyticsList.forEach {
            when (it) {
                AnalyticTypes.Firebase -> sendFirebaseEvent(data.eventName, data.params)
                AnalyticTypes.Kibana -> sendKibanaEvent(data.eventName, data.params)
                else -> {}
            }
        }
    }

    /**
     * The resource id is logged when eventRes is present; eventName is used when eventRes is null,
     * and nothing is sent when both are null. No isEnabled check guards Facebook.
     */
    private fun handleFacebookEvent(data: FacebookEvent) {
        data.eventRes?.let(facebookAnalytic::logEventById) ?: run {
            data.eventName?.let(facebookAnalytic::logEvent)
        }
    }

    /**
     * Nothing is sent when resolveEventLabel yields null.
     */
    private fun handleGaEvent(data: GAEvent) {
        if (isEnabled(AnalyticTypes.Google)) {
            resolveEventLabel(
                data.screenName,
                data.nameRes,
                cosmosApp,
            )?.let { googleAnalytic.sendScreenView(it) }
        }
    }

    private fun handleOnboardingEvent(data: OnboardingEvent) {
        // Writes a FullStory log line for every onboarding event, before and apart from any
        // isEnabled check.
        FS.log_e("onboarding-event-ruby", "event: ${data.eventName} params: ${data.params}")
        data.analyticsList.forEach {
            when (it) {
                AnalyticTypes.Firebase -> sendFirebaseEvent(data.eventName, data.params)
                AnalyticTypes.Kibana -> sendKibanaEvent(data.eventName, data.params)
                AnalyticTypes.FullStory -> sendFullStoryEvent(data.eventName, data.params)
                else -> {}

            }
        }
    }

    private fun handleConnectionEvent(data: ConnectionEvent) {
        data.analyticsList.forEach {
            when (it) {
                // Uses the event's own category and subcategory and forces sending, unlike the
                // data-event paths.
                AnalyticTypes.Kibana -> sendKibanaEvent(
                    data.eventName,
                    data.params,
                    data.category,
                    data.subCategory,
                    true
                )

                AnalyticTypes.FullStory -> sendFullStoryEvent(data.eventName, data.params)
                else -> {}

            }
        }
    }

    private fun handlePerformanceEvents(data: PerformanceEvents) {
        data.analyticsList.forEach {
            when (it) {
                // A null category or subcategory becomes an empty string here, not the "mobile" or
                // "events_subcategory_custom" defaults.
                AnalyticTypes.Kibana -> sendKibanaEvent(
                    data.eventName,
                    data.params,
                    data.category.orEmpty(),
                    data.subCategory.orEmpty(),
                    true
                )

                AnalyticTypes.FullStory -> sendFullStoryEvent(data.eventName, data.params)
                else -> {}

            }
        }
    }

    private fun handleOldKibanaEvent(data: OldKibanaEvent) {
        if (isEnabled(AnalyticTypes.Kibana)) {
            // Numeric ids win over names: missing ids default to 1, missing names to "", and an
            // event with neither is dropped.
            if (data.hasIds()) {
                oldKibanaAnalytic.trackResourceEvent(
                    categoryId = data.categoryId ?: 1,
                    subCategoryId = data.subCategoryId ?: 1,
                    actionId = data.actionId ?: 1,
                    forceSend = data.forceSend,
                    customFields = data.customFields?.map { it.toString() }
                )
            } else if (data.hasNames()) {
                oldKibanaAnalytic.trackEvent(
                    category = data.category ?: "",
                    subCategory = data.subCategory ?: "",
                    action = data.action ?: "",
                    forceSend = data.forceSend,
                    customFields = data.customFields?.map { it.toString() }
                )
            }
        }
    }

    private fun sendFirebaseEvent(eventName: String, properties: Map<String, Any>) {
        if (isEnabled(AnalyticTypes.Firebase)) {
            // Firebase receives the brand-stamped, stringified copy, never the caller's map.
            firebaseAnalytic.logEvent(eventName, properties.withBrandName())
        }
    }

    /**
     * The category and subcategory defaults apply to data, old data and onboarding events, which
     * pass only a name and params.
     */
    private fun sendKibanaEvent(
        eventName: String,
        properties: Map<String, Any>,
        category: String = "mobile",
        subCategory: String = "events_subcategory_custom",
        forceSend: Boolean = false,
    ) {
        if (isEnabled(AnalyticTypes.Kibana)) {
            kibanaAnalytic.trackEvent(
                eventName,
                properties.withBrandName(),
                category,
                subCategory,
                forceSend
            )
        }
    }

    private fun sendFullStoryEvent(eventName: String, properties: Map<String, Any>) {
        if (isEnabled(AnalyticTypes.FullStory)) {
            fsAnalytic.trackEvent(eventName, properties.withBrandName())
        }
    }

    private fun sendBrazeEvent(eventName: String, properties: Map<String, Any>) {
        if (isEnabled(AnalyticTypes.Braze)) {
            // Values are stringified but no brand-name field is added, unlike the Firebase, Kibana
            // and FullStory paths.
            brazeAnalytic.logBrazeEvent(eventName, properties.mapValues { it.value.toString() })
        }
        if (isEnabled(AnalyticTypes.Moengage)) {
            moengageAnalytic.trackMoengageEvent(eventName, properties.mapValues { it.value.toString() })
        }
    }

    /**
     * Returns a new map and leaves the receiver unchanged. The brand entry is put after the copy,
     * so it overwrites any caller value under the same key. For example, {"amount": 5} becomes
     * {"amount": "5", brand field: resolved string}.
     */
    private fun Map<String, Any>.withBrandName(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            putAll(this@withBrandName.mapValues { it.value.toString() })
            put(
                FullStoryActionFields.FIELD_BRAND_NAME.fieldName,
                when (cosmosApp.config.api.appTypeConfig.getValue()) {
                    // The three listed application types get R.string.cb; every other type gets
                    // R.string.dp.
                    ApplicationTypeEnum.MARKETSCLONE,
                    ApplicationTypeEnum.MARKETSCLONEEU,
                    ApplicationTypeEnum.MARKETSCLONECOMMODITY,
                        -> cosmosApp.getString(R.string.cb)

                    else -> {
                        cosmosApp.getString(R.string.dp)
                    }
                }
            )
        }
    }
}
