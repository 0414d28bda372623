/*
 * Forwards event names, given directly or as string resource ids, to the Facebook app-events
 * logger, which is created on first use.
 */
package ua.ralnorex.cosmos.analytics.analytic

import android.text.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.facebook.appevents.AppEventsLogger
import com.ralmetro.android.R

class FacebookAnalytics(private val app: CosmosApplication) {

    private var logger: AppEventsLogger? = null

    fun logEventById(stringEventId: Int) {
        logEvent(app.getString(stringEventId))
    }

    fun logEvent(eventId: String) {
        // The logger is built only once both resources hold text; until then each call repeats
        // this check and the event is dropped.
        if (logger == null &&
            !TextUtils.isEmpty(app.getString(R.string.fx)) &&
            !TextUtils.isEmpty(app.getString(R.string.gx))
        ) {
            logger = AppEventsLogger.newLogger(app)
        }

        logger?.logEvent(eventId)
    }
}
