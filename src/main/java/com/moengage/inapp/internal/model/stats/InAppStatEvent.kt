package com.moengage.inapp.internal.model.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This class represents the format of campaign events.
 */
@Serializable
internal data class InAppStatEvent(
    @SerialName("t") val timeStamp: String,
    @SerialName("cids") val campaignIds: List<String> = emptyList()
)
