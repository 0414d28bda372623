/*
 * Serializable card payment method pairing a type string with its parameters; open for
 * subclassing.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
open class BaseCardPaymentMethod(
    open val type: String,
    private val parameters: BaseCardPaymentMethodParams
)
