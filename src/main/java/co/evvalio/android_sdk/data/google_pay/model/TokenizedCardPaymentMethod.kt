package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

/**
 * A Google Pay card payment method together with its tokenization specification.
 */
@Serializable
class TokenizedCardPaymentMethod(
    private val type: String,
    private val parameters: BaseCardPaymentMethodParams,
    private val tokenizationSpecification: GatewayTokenizationSpecification?,
)
