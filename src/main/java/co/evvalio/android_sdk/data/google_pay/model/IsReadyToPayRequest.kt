package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

/**
 * An object describing Google Pay API capabilities on a Google Pay-enabled client
 */
@Serializable
class IsReadyToPayRequest(
    private val allowedPaymentMethods: Array<BaseCardPaymentMethod>,
    /**
     * Expected to be false, which means that we are only determining if general use of Google Pay is allowed on the device.
     * */
    private val existingPaymentMethodRequired: Boolean = false
) : BaseRequest()
