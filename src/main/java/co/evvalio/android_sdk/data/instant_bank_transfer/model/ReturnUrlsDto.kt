/*
 * Holds the nested return URL set of the transfer response, decoded by kotlinx.serialization from
 * snake_case JSON keys.
 */
package co.evvalio.android_sdk.data.instant_bank_transfer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four URLs are nullable, so a JSON null decodes without error.
 */
@Serializable
data class ReturnUrlsDto(
    @SerialName("success_url") val successUrl: String?,
    @SerialName("return_url") val returnUrl: String?,
    @SerialName("failed_url") val failedUrl: String?,
    @SerialName("notification_url") val notificationUrl: String?
)
