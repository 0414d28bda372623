/*
 * Serializable holder for the merchant name, its only field.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
class GooglePayMerchantInfoDto(
    private val merchantName: String
)
