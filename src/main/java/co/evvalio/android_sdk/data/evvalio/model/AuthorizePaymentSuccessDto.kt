package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Authorization that went through without 3-D Secure. relatedTokenId is the saved card's token when
 * the card was stored.
 */
@Serializable
class AuthorizePaymentSuccessDto(
  @SerialName("transaction_id") val transactionId: Long,
  @SerialName("related_token_id") val relatedTokenId: String? = null,
) : AuthorizePaymentResultDto()
