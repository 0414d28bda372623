/*
 * Serializable holder for the token string inside the tokenization data.
 */
package co.evvalio.android_sdk.presentation.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
data class TokenizationData(
    val token: String
)
