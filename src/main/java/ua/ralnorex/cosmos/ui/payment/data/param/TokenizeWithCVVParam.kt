package ua.ralnorex.cosmos.ui.payment.data.param

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A parameter class to present Tokenize with CVV request params.
 * @property tokenexid the tokenex id.
 * @property timestamp the timestamp of the request.
 * @property authenticationKey the authenticationKey.
 * @property data the card data.
 * @property tokenScheme the token scheme.
 * @property cvv the bank card CVV.
 * @property useExtendedBin whether to use the extended BIN.
 */
@Parcelize
data class TokenizeWithCVVParam(
    val tokenexid: String,
    val timestamp: String,
    val authenticationKey: String,
    val data: String,
    val tokenScheme: String,
    val cvv: String,
    val useExtendedBin: Boolean
) : Parcelable
