/*
 * Models one user session as a serializable record: its id and start time, its traffic sources,
 * and its last interaction time.
 */
package com.moengage.core.internal.model.database.entity.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only source and lastInteractionTime are var, so they can change after creation. Source defaults
 * to an empty list when it is absent.
 */
@Serializable
internal data class UserSessionEntity(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("start_time")
    val startTime: String,
    @SerialName("source_array")
    var source: List<TrafficSourceEntity> = emptyList(),
    @SerialName("last_interaction_time")
    var lastInteractionTime: Long
)
