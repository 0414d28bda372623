/*
 * Keeps named Firebase Performance traces in a concurrent map between their start and stop calls.
 * updateTrace creates a trace the first time a name is seen and adds non-empty custom fields as
 * indexed attributes. It then either starts the trace or stops it and removes it from the map.
 * stopAllTraces stops and removes every tracked trace. Nothing happens when Firebase Performance
 * is unavailable.
 */
package ua.ralnorex.cosmos.analytics.analytic

import android.text.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.ConcurrentHashMap

class PerformanceTracerAnalytics(
    private val app: CosmosApplication,
) {
    private val traces = ConcurrentHashMap<String, Trace>()

    fun stopAllTraces() {
        if (traces.isNotEmpty()) {
            // ConcurrentHashMap allows removing entries while iterating over its keys.
            traces.keys.forEach { key ->
                traces[key]?.stop()
                traces.remove(key)
            }
        }
    }

    fun updateTrace(traceName: String, isStart: Boolean, customFields: List<String?>?) {
        getPerformanceOrNull()?.let { performance ->
            val trace: Trace?
            if (traces[traceName] == null) {
                trace = performance.newTrace(traceName).also {
                    traces[traceName] = it
                }
            } else {
                trace = traces[traceName]
            }
            // The attribute key keeps the list index, so ["", "x"] stores only custom_parameters_1
            // = "x".
            customFields?.indices?.forEach { i ->
                if (!TextUtils.isEmpty(customFields[i])) {
                    val value = customFields[i]
                    if (value != null) {
                        trace?.putAttribute("custom_parameters_$i", value)
                    }
                }
            }

            if (isStart) {
                trace?.start()
            } else {
                trace?.stop()
                // Removing the trace after stopping it means the next call with this name builds a
                // new trace.
                traces.remove(traceName)
            }
        }
    }
}
