package com.moengage.cards.core.internal.model

import com.moengage.campaigns.core.model.Identifiers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Payload data model class for stats request.
 *
 * @property requestId: Request Id for network request.
 *
 * @property data: Card activity data.
 */
@Serializable
internal data class StatsPayload(
    @SerialName("request_id")
    val requestId: String,
    @SerialName("unique_id")
    val uniqueId: String,
    val identifiers: Identifiers? = null,
    val data: MutableList<CardActivityData>,
    @SerialName("query_params")
    val queryParams: JsonObject
)
