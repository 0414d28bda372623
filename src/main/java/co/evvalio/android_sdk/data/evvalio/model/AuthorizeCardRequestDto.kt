package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payload sent to the Evvalio API for card processing.
 *
 * Includes session metadata, card and cardholder information, optional tokenization
 * parameters, and a signature.
 *
 * @property sessionId Unique identifier of the current checkout session.
 * @property paymentMethod Payment method identifier.
 * @property ccn Card number.
 * @property expMonth Card expiration month.
 * @property expYear Card expiration year.
 * @property cvcCode Card verification code (CVC/CVV).
 * @property cardholder Cardholder's full name.
 * @property tokenId Optional token ID if card is already tokenized.
 * @property credentialsOnFile Optional credentials-on-file value, serialized as `cof`.
 * @property signature Request signature.
 */
@Serializable
data class AuthorizeCardRequestDto(
    @SerialName("session_id")
    val sessionId: String,

    @SerialName("payment_method")
    val paymentMethod: String,
    @SerialName("ccn")
    val ccn: String,

    @SerialName("exp_month")
    val expMonth: String,

    @SerialName("exp_year")
    val expYear: String,

    @SerialName("cvc_code")
    val cvcCode: String,

    @SerialName("cardholder_name")
    val cardholder: String,

    @SerialName("token_id")
    val tokenId: String?,

    @SerialName("cof")
    val credentialsOnFile: String?,

    @SerialName("signature")
    val signature: String
)
