/*
 * Authorization result for the finished case, carrying the transaction and related-token details.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class AuthorizeResultCompleteDO(
    val details: AuthorizePaymentDetailsDO,
) : AuthorizeResultDO()
