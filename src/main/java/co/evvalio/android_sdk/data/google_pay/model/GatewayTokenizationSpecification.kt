/*
 * Serializable tokenization spec pairing a type string with gateway merchant parameters.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
class GatewayTokenizationSpecification(
    private val type: String,
    private val parameters: GatewayTokenizationSpecificationParameters
)
