/*
 * Sealed base for payment-authorization inputs, such as card-entry and token-based parameters.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class AuthorizePaymentParamsDO
