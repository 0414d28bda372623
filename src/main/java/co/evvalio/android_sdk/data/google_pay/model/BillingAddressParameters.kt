/*
 * Serializable billing-address settings; format defaults to "FULL" when omitted.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
class BillingAddressParameters(
    private val format: String = "FULL"
)
