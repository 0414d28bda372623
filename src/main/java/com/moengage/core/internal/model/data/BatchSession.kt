/*
 * Pairs a session id with its start time under snake_case JSON keys; both are required when
 * decoding.
 */
package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BatchSession(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("start_time")
    val startTime: String
)
