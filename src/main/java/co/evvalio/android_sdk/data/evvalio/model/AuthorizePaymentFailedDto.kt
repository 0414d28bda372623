/*
 * Decodes a failed authorization reply, where a missing error_code becomes null but status and
 * error_message must be present.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AuthorizePaymentFailedDto(
  val status: Int,
  @SerialName("error_code") val errorCode: Int? = null,
  @SerialName("error_message") val errorMessage: String,
)
