/*
 * Turns a flat string map into one Matomo event and hands it to the injected tracker, then logs
 * the built payload. The event category and action come from fixed keys, and the event name comes
 * from getName.
 */
package co.evvalio.android_sdk.core.analytics.data.motomo

import co.evvalio.android_sdk.core.analytics.domain.AnalyticsRepository
import co.evvalio.android_sdk.logger.Logger

import javax.inject.Inject

import org.matomo.sdk.TrackMe
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper

internal class MatomoAnalyticsRepositoryImpl @Inject constructor(
    private val tracker: Tracker,
    private val logger: Logger
) : AnalyticsRepository {

    companion object {
        private val TAG = MatomoAnalyticsRepositoryImpl::class.java.simpleName
    }

    private fun getName(params: Map<String, String>): String {
        val actionArray = listOfNotNull(
            params["event_name"],
            params["params"]
        ).filter { it.isNotEmpty() }
        // Missing or empty entries are dropped, so {event_name=open, params=a,b} gives
        // "[open,a,b]" and an empty map gives "[]".
        return if (actionArray.isEmpty()) "[]" else "[${actionArray.joinToString(",")}]"
    }

    /**
     * Dimension 1 is always "android"; a null merchant id is sent as an empty dimension 2.
     */
    private fun getTrackMe(params: Map<String, String>, merchantId: String?): TrackMe =
        TrackHelper.track()
            .dimension(1, "android")
            .dimension(2, merchantId ?: "") //MerchantId
            .event(params["event_category"], params["event_action"])
            .name(getName(params))
            .build()

    override fun logEvent(params: Map<String, String>, merchantId: String?) {
        val trackMe = getTrackMe(params, merchantId)
        tracker.track(trackMe)
        logger.debug(TAG, trackMe.toMap().toString())
    }
}
