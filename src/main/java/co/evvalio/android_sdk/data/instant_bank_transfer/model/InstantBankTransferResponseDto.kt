/*
 * Carries the instant bank transfer response decoded by kotlinx.serialization, with @SerialName
 * mapping snake_case JSON keys onto properties.
 */
package co.evvalio.android_sdk.data.instant_bank_transfer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so callers must null-check each value before use.
 */
@Serializable
data class InstantBankTransferResponseDto(
    @SerialName("start_url") val startUrl: String?,
    @SerialName("return_urls") val returnUrls: ReturnUrlsDto?,
    @SerialName("merchant_id") val merchantId: String?,
    @SerialName("cif") val cif: String?
)
