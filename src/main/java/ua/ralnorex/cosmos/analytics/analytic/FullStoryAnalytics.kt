/*
 * Queues FullStory events and sends them one at a time on the main thread, 500 ms apart, adding
 * account type and environment to each. trackEvent appends to the queue and starts the dispatch
 * runnable when it is not already running. The runnable sends the head item, removes it and
 * reschedules itself; once the queue is empty it stops and clears isPosting.
 */
package ua.ralnorex.cosmos.analytics.analytic

import android.os.Handler
import android.os.Looper
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fullstory.FS
import ua.ralnorex.cosmos.analytics.dto.FullStoryDto
import ua.gartevan.cosmos.utils.logDebug
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Wrapper for FullStory Analytics
 * */
class FullStoryAnalytics(private val app: CosmosApplication) {

    companion object {}

    private val pendingEvents = CopyOnWriteArrayList<FullStoryDto>()
    private var isPosting = false
    private val handler = Handler(Looper.getMainLooper())
    private var dispatchRunnable: Runnable = object : Runnable {
        override fun run() {
            val item = pendingEvents.firstOrNull()
            if (item != null) {
                FS.event(item.eventName, addEnvironmentParams(item.properties.toMutableMap()))
                logDebug(this, "fullStory event: ${item.eventName} with params: ${item.properties}")
                pendingEvents.remove(item)
                handler.postDelayed(this, 500)
            } else {
                handler.removeCallbacks(this)
                isPosting = false
            }
        }
    }

    fun identify(userId: String) {
        FS.identify(userId)
    }

    /**Track FullStory event*/
    fun trackEvent(eventName: String, properties: Map<String, String>) {
        pendingEvents.add(FullStoryDto(eventName, properties))
        if(!isPosting) {
            isPosting = true
            handler.postDelayed(dispatchRunnable, 500)
        }
    }

    private fun addEnvironmentParams(properties: MutableMap<String, String>): Map<String, String> {
        // accounttype and environment overwrite any caller keys of the same name; the caller's map
        // was copied first, so the original is left unchanged.
        properties["accounttype"] = if (app.loginInfo.isLastLoginDemo) "demo" else "live"
        properties["environment"] = if (app.isProdServer) "prod" else "qa"
        return properties
    }
}
