/*
 * Holds the configuration id that GetPaymentMethodsConfigurationDetailAction writes into its
 * request body.
 */
package ua.ralnorex.cosmos.ui.payment.data

import androidx.compose.runtime.internal.StabilityInferred
import ua.gartevan.cosmos.request.RequestParams

@StabilityInferred(parameters = 1)
class GetPaymentMethodsConfigurationDetailParams protected constructor(

) : RequestParams(null, false) {

    /**
     * Starts null, and its private setter lets only this class assign it.
     */
    var paymentMethodsConfigurationId: String? = null
        private set
}
