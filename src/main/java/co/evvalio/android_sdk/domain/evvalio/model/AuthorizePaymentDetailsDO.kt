/*
 * Authorization details with a transaction ID and a related token ID that may be null.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class AuthorizePaymentDetailsDO(
    val transactionId: String,
    val relatedTokenId: String?,
) : AuthorizeDetailsDO()
