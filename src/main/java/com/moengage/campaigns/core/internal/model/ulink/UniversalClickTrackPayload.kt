package com.moengage.campaigns.core.internal.model.ulink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Represents the payload for tracking universal link clicks.
 * This model will be used to serialize the data for the click tracking events.
 *
 * @param metaData Metadata associated with the universal link click tracking event.
 * @param trackingData Tracking data of the click.
 * @param debugMeta Optional debugging metadata, which can be used for debugging purposes.
 */
@Serializable
internal data class UniversalClickTrackPayload(
    @SerialName("meta_data") val metaData: UniversalLinkClickTrackMetaData,
    @SerialName("tracking_data") val trackingData: UniversalLinkClickTrackData,
    @SerialName("debug_meta") val debugMeta: JsonObject? = null,
)
