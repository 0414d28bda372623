package co.evvalio.android_sdk.domain.three_ds.model

import kotlinx.serialization.json.JsonElement

/**
 * Represents the response from the 3D Secure initialization process.
 */
sealed class ThreeDSInitResponseDO(
    val processResponse: JsonElement
)
