/*
 * Instant bank transfer request body, whose signature is computed over this same DTO with the
 * signature field empty.
 */
package co.evvalio.android_sdk.data.instant_bank_transfer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InstantBankTransferRequestDto(
    @SerialName("session_id") val sessionId: String,
    @SerialName("signature") val signature: String
)
