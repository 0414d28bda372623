/*
 * Serializable merchant id and gateway name, readable only through serialization.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
class GatewayTokenizationSpecificationParameters(
    private val gatewayMerchantId: String,
    private val gateway: String
)
