package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Object for storing authorization model's
 * three ds params.
 */
@StabilityInferred(parameters = 1)
data class FetchThreeDSParamsDO(
    val url: String,
    val transaction: String,
    val timestamp: Long,
)
