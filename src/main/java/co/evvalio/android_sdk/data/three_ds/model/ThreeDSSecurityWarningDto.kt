/*
 * Serializable wire form of one 3DS security warning: an id with its description.
 */
package co.evvalio.android_sdk.data.three_ds.model

import kotlinx.serialization.Serializable

@Serializable
data class ThreeDSSecurityWarningDto(
    val id: String,
    val description: String
)
