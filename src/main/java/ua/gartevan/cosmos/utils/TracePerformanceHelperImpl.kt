/*
 * Turns named app events into performance traces: logEvent starts a trace and logTimedEvent stops
 * it, keyed by the name after eventNameMap translation. handleTrace can first send a start or stop
 * measure, then, if a performance instance exists, builds or finds a TraceWrapper and tags it with
 * attributes. Under the lock it either starts and registers the trace in activeTraces or reports
 * its elapsed time to analytics, stops it and removes it. A stop only acts on a name whose start
 * was registered, so calls for one name must come in start-then-stop order. The perfHelper methods
 * are separate one-line delegations.
 */
package ua.gartevan.cosmos.utils

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.fenvetro.dxmarket.client.util.isMeasuresAllowed
import com.fenvetro.dxmarket.client.util.startEvent
import com.fenvetro.dxmarket.client.util.stopEvent
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import java.util.ConcurrentModificationException
import java.util.concurrent.locks.ReentrantLock
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.analytic.getPerformanceOrNull
import ua.ralnorex.cosmos.analytics.events.PerformanceEvent
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.gartevan.cosmos.utils.performance.EventsHubPerfHelper
import ua.gartevan.cosmos.utils.performance.EventsHubPerfHelperImpl
import ua.gartevan.cosmos.utils.performance.TraceWrapper

class TracePerformanceHelperImpl(
    private val configManager: UIConfigManager,
    private val analyticsManager: BaseAnalyticsManager,
) : TracePerformanceHelper {

    private val perfHelper: EventsHubPerfHelper = EventsHubPerfHelperImpl()
    /**
     * Keys not in this map are used as given, e.g. "POPULAR" becomes "featured" while "news" stays
     * "news".
     */
    private val eventNameMap = arrayMapOf(
        "POPULAR" to "featured",
        "FAVORITES" to "performance_watchlist_load",
        "POSITIONS_GRID" to "positions",
        "ORDERS_GRID" to "orders",
    )

    /**
     * Writes each pair as a bracketed key, adding "=value" only when the value is non-null, e.g.
     * ("tab","main") and ("x",null) give "[tab=main][x]".
     */
    private fun formatPairs(params: Array<out Pair<String, String?>>): String {
        if (params.isEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        params.forEach { pair ->
            pair?.let {
                builder.append("[${it.first}${it.second?.let { "=$it" } ?: ""}]")
            }
        }
        return builder.toString()
    }

    /**
     * Uses the same bracket format, but every entry gets "=value", e.g. {a=1, b=2} gives
     * "[a=1][b=2]".
     */
    private fun formatAttributes(map: Map<String, String>): String {
        if (map.isEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        for ((key, value) in map) {
            builder.append("[${key}${value.let { "=$it" }}]")
        }
        return builder.toString()
    }

    /**
     * An entry exists for a trace name from its start until the matching stop removes it, and
     * isEventTracked reads it.
     */
    private val activeTraces = ArrayMap<String, TraceWrapper?>()

    private val lock = ReentrantLock()

    /**
     * Wall-clock milliseconds since the wrapper was created at trace start.
     */
    private fun TraceWrapper.elapsed() = System.currentTimeMillis() - startTime

    /**
     * Reads the wrapper from activeTraces by name rather than using the passed one, so nothing is
     * sent once the entry is gone; the event carries category "performance", the subcategory, the
     * elapsed time as text and the formatted attributes.
     */
    private fun trackEvent(traceWrapper: TraceWrapper?, traceName: String, subcategory: String) {
        val logTrace = activeTraces[traceName]
        logTrace?.let {
            analyticsManager.trackEvent(
                PerformanceEvent(
                    "performance",
                    subcategory,
                    traceName,
                    it.elapsed().toString(),
                    formatAttributes(it.trace.attributes)
                )
            )
        }
    }
    /**
     * Unknown names map to an empty subcategory, e.g. "orders" gives "trade" and "settings" gives
     * "".
     */
    private fun categoryFor(event: String): String =
        when (event) {
            "performance_auth_screen_loading", "login", "performance_trading_accounts",
            "performance_autologin_execution", "performance_account_switch",
            "performance_login_screen", "short_registration",
            "performance_login_execution" -> "funnel"

            "performance_category_switch", TradingInstrumentsTypeEnum.FAVORITES.name,
            TradingInstrumentsTypeEnum.CUSTOM.name, "instrument_info_details",
            "performance_watchlist_load", "featured", "categories_tree" -> "instrument"

            "main_menu", "news", "search_results" -> "tab"
            "positions", "performance_position_open", "performance_position_close", "orders",
            "ORDERS_GRID" -> "trade"

            "performance_chart" -> "chart"
            else -> ""
        }

    private fun handleTrace(
        traceName: String,
        isTrackStart: Boolean,
        params: Array<out Pair<String, String?>>,
    ) {
        // This runs even when no performance instance is available below.
        if (isMeasuresAllowed()) sendMeasure(traceName, isTrackStart, params)
        // Without a performance instance nothing is registered, so isEventTracked stays false and
        // a later logTimedEvent does nothing.
        getPerformanceOrNull()?.let { performance ->
            val traceWrapper = if (isTrackStart) {
                TraceWrapper(
                    trace = performance.newTrace(traceName),
                    subcategory = categoryFor(traceName),
                    startTime = System.currentTimeMillis(),
                )
            } else {
                // On stop, the wrapper made at start is reused, so attributes added now land on
                // the same running trace.
                activeTraces[traceName]
            }

            traceWrapper?.trace?.putAttribute(
                "new_design_enabled",
                configManager.isNewDesign.toString()
            )

            // add all attributes to the trace
            params.forEach { pair ->
                if (pair?.second != null)
                    traceWrapper?.trace?.putAttribute(pair.first, pair.second ?: "")
            }

            try {
                // The reads and writes of activeTraces for both start and stop happen while this
                // lock is held.
                lock.lock()
                if (isTrackStart) {
                    traceWrapper?.trace?.start()
                    // Once registered, isEventTracked is true, so logEvent ignores further starts
                    // with this name until it is stopped.
                    activeTraces[traceName] = traceWrapper
                } else {
                    val activeTrace = activeTraces[traceName]
                    val subcategory = activeTraces[traceName]?.subcategory ?: ""
                    // The event is reported before the stop and removal because trackEvent looks
                    // the entry up again.
                    trackEvent(activeTrace, traceName, subcategory)
                    activeTraces[traceName]?.trace?.stop()
                    // Removing the entry lets the same name be started again.
                    activeTraces.remove(traceName)
                }
            } catch (ex: ConcurrentModificationException) {
                ErrorLogger.logThrowable(ex, TracePerformanceHelper::class.java.simpleName)
            } finally {
                lock.unlock()
            }
        }
    }

    override fun startTracing() {
        perfHelper.cancel()
    }

    override fun stopTracing() {
        perfHelper.start()
    }

    override fun markEvent(eventKey: String) {
        perfHelper.trackStep(eventKey)
    }

    /**
     * The name is translated first; a name that is already translated is not a key in
     * eventNameMap, so it stays unchanged.
     */
    override fun isEventTracked(event: String): Boolean = activeTraces.containsKey(eventNameMap[event] ?: event)

    override fun logEvent(event: String, vararg params: Pair<String, String?>) {
        val localEvent = eventNameMap[event] ?: event
        // EVENT_NAMES is checked against the raw event, not the translated name.
        if (!isEventTracked(localEvent) && EVENT_NAMES.contains(event)) {
            logDebug(this, "TraceApp Start::: $event")
            handleTrace(localEvent, true, params)
        }
    }

    override fun logTimedEvent(event: String, vararg params: Pair<String, String?>) {
        val localEvent = eventNameMap[event] ?: event
        // A stop with no matching registered start is ignored.
        if (isEventTracked(localEvent)) {
            logDebug(this, "TraceApp Stop::: $event")
            handleTrace(localEvent, false, params)
        }
    }

    /**
     * On start, the params are sent as formatPairs text; on stop, only the name is sent.
     */
    fun sendMeasure(
        traceName: String,
        isTrackStart: Boolean,
        params: Array<out Pair<String, String?>>,
    ) {
        if (isTrackStart) {
            startEvent(traceName, formatPairs(params))
        } else {
            stopEvent(traceName)
        }
    }
}
