/*
 * Google Pay environment, gateway merchant ID and allowed card payment methods.
 */
package co.evvalio.android_sdk.domain.common

data class GooglePayConfig(
    val googlePayEnvironment: Int,
    val gatewayMerchantID: String,
    val allowedCardPaymentMethod: List<String>
)
