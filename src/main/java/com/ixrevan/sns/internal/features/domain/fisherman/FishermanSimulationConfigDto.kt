/*
 * Holds two optional identifiers read from the JSON keys visitor_id and request_id. A missing key
 * defaults to null.
 */
package com.ixrevan.sns.internal.features.domain.fisherman

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class FishermanSimulationConfigDto(

    @SerialName("visitor_id")
    val visitorId: String? = null,

    @SerialName("request_id")
    val requestId: String? = null,

)
