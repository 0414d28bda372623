package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Object for passing and retrieving data
 * for authorizing payment using a tokenized card.
 */
@StabilityInferred(parameters = 1)
class AuthorizeTokenPaymentParamsDO(
    val cvcCode: String,
    val tokenId: String,
) : AuthorizePaymentParamsDO()
