/*
 * Authorization result that returns the url_3ds page and its numeric transaction_id, and extends
 * the sealed result type.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AuthorizePaymentRequire3dsDto(@SerialName("url_3ds") val url: String, @SerialName("transaction_id") val transactionId: Long) :
  AuthorizePaymentResultDto()
