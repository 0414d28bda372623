/*
 * Internal authorization details pairing a URL with a transaction ID.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal data class AuthorizeThreeDSDetailsDO(
    val url: String,
    val transactionId: String,
) : AuthorizeDetailsDO()
