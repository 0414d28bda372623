/*
 * Logs one event per call through a single FirebaseAnalyticsBuilder reused across calls; a null
 * name or param skips that setter before logging.
 */
package ua.ralnorex.cosmos.analytics.analytic

import com.fenvetro.dxmarket.client.ui.generic.FirebaseAnalyticsBuilder
import com.fenvetro.dxmobile.cosmos.CosmosApplication

class OldFirebaseAnalytics(private val app: CosmosApplication) {

    private val builder = FirebaseAnalyticsBuilder(app)

    fun logEvent(name: String?, param: Pair<String, String>?) {
        name?.let {
            builder.withName(it)
        }
        param?.let {
            builder.withParam(it.first, it.second)
        }
        builder.logEvent()
    }
}
