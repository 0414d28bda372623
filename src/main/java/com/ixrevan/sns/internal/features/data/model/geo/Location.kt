/*
 * Serializable geographic fix whose coordinates are written under the short keys lat and lon, with
 * accuracy kept under its own name.
 */
package com.ixrevan.sns.internal.features.data.model.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Location(
    @SerialName("lat")
    val latitude: Double,
    @SerialName("lon")
    val longitude: Double,
    val accuracy: Float
)
