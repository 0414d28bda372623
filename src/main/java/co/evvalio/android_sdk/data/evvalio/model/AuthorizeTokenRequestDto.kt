package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Authorization with a saved card: its token and the CVC the user typed.
 */
@Serializable
data class AuthorizeTokenRequestDto(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("version")
    val version: String,
    @SerialName("security_code")
    val securityCode: String,
    @SerialName("card_token")
    val cardToken: String,
    @SerialName("signature")
    val signature: String,
)
