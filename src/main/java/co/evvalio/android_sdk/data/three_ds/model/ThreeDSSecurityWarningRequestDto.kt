/*
 * Serializable request body pairing a session id with a warning list and a signature; the session
 * property is written under the JSON key session_id.
 */
package co.evvalio.android_sdk.data.three_ds.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreeDSSecurityWarningRequestDto(
    @SerialName("session_id")
    val session: String,
    val warnings: List<ThreeDSSecurityWarningDto>,
    val signature: String,
)
