/*
 * Body of the mobile/status request: the session id and its request signature.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatusRequestDto(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("signature")
    val signature: String,
)
