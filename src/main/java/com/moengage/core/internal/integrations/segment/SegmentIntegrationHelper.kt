/*
 * Adds last-interaction tracking data to a Segment properties builder, but only when the builder's
 * integration properties name a reserved Segment property. execute first checks for that, then
 * looks up the SdkInstance for the app id and asks a SegmentTrackingHandler for the tracking data.
 * The data goes into the builder as JSON under the tracking key. Any failure is caught and logged.
 */
package com.moengage.core.internal.integrations.segment

import android.content.Context
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance

internal class SegmentIntegrationHelper(
    private val context: Context,
) {
    private val logTag = "Core_SegmentIntegrationHelper"

    private val trackingHandler: SegmentTrackingHandler = SegmentTrackingHandler()

    fun execute(builder: PropertiesBuilder, appId: String) {
        try {
            if (isReservedIntegration(builder).not()) return
            val instance: SdkInstance = SdkInstanceManager.getSdkInstances(appId) ?: run {
                Logger.w { "$logTag execute() : SdkInstance not found for $appId" }
                return@execute
            }
            val trackingProps: TrackingProperties =
                trackingHandler.fetchLastInteractionData(context, instance)
            // Empty tracking data is skipped, so no empty object is written under the tracking
            // key.
            if (trackingProps.isEmpty().not()) {
                builder.addObject(MoEConstants.MISC_KEY_TRACKING, trackingProps.toJson())
            }
        } catch (e: Throwable) {
            Logger.e(t = e) { "$logTag execute() : " }
        }
    }

    private fun isReservedIntegration(builder: PropertiesBuilder): Boolean {
        val integrationProperties = builder.getProperties(MoEConstants.ATTR_INTEGRATIONS)
        var partnerOfMoEngage = false
        // The MoEngage integration entry is written before the reserved-name scan, whether or not
        // a reserved name is found.
        integrationProperties.put(MoEConstants.MOENGAGE_INTEGRATION, MOE_ANDROID_VALUE)
        SegmentMetaData.SEGMENT_RESERVED_PROPERTY_NAMES.forEach {
            partnerOfMoEngage = partnerOfMoEngage || integrationProperties.hasProperty(it)
        }
        return partnerOfMoEngage
    }
}
