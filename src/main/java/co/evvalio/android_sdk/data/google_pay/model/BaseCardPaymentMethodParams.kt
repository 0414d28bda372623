/*
 * Serializable card parameters: accepted auth methods and card networks, plus whether and how a
 * billing address is requested.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
class BaseCardPaymentMethodParams(
    private val allowedAuthMethods: List<String>,
    private val allowedCardNetworks: List<String>,
    private val billingAddressRequired: Boolean,
    private val billingAddressParameters: BillingAddressParameters
)
