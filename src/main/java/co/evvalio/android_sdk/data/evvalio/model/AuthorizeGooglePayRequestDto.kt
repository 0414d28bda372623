/*
 * Holds the Google Pay token, session id and signature that are serialized as JSON under
 * snake_case keys.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthorizeGooglePayRequestDto(
  @SerialName("token") val token: String,
  @SerialName("session_id") val session: String,
  @SerialName("signature") val signature: String,
)
