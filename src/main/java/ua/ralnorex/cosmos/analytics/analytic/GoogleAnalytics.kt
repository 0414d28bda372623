/*
 * Sends a screen-view hit to a Google Analytics tracker built once from an XML config, then asks
 * the SDK to dispatch local hits right away.
 */
package ua.ralnorex.cosmos.analytics.analytic

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.ralmetro.android.R
import ua.gartevan.cosmos.utils.logDebug

/**
 * Wrapper of GA
 * */
class GoogleAnalytics(private val app: CosmosApplication) {

    @Synchronized
    private fun getTracker(): Tracker {
        return tracker
    }

    private val tracker: Tracker =
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(app).newTracker(R.xml.a)

    fun sendScreenView(screenName: String) {
        // Returns early when the vendor factory has GA turned off; any thrown error is caught and
        // only logged at debug level.
        runCatching {
            if (!app.vendorFactory.isGoogleAnalyticsActive)
                return
            val t = getTracker()
            t.setScreenName(screenName)
            t.send(HitBuilders.ScreenViewBuilder().build())
            com.google.android.gms.analytics.GoogleAnalytics.getInstance(app).dispatchLocalHits()
        }.onFailure {
            logDebug(this@GoogleAnalytics, "fifi sendGAScreenEvent onFailure=" + it.message)
        }
    }

}
