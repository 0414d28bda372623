/*
 * Geofence campaign decoded from JSON with short keys such as lat, lng, distance and cid, and
 * transitionType read through TransitionTypeSerializer. A missing expiry or ldelay becomes -1,
 * responsiveness becomes 0, and the campaign id becomes empty.
 */
package com.moengage.geofence.internal.model

import com.moengage.geofence.internal.serializers.TransitionTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GeoCampaign(
    @Serializable(TransitionTypeSerializer::class) val transitionType: Int,
    @SerialName("lat") val latitude: Double,
    @SerialName("lng") val longitude: Double,
    @SerialName("distance") val radius: Float,
    @SerialName("expiry") val expiryDuration: Long = -1,
    @SerialName("ldelay") val loiteringDelay: Int = -1,
    @SerialName("responsiveness_time") val responsiveness: Int = 0,
    val geoId: String,
    @SerialName("cid") val campaignId: String = "",
)
