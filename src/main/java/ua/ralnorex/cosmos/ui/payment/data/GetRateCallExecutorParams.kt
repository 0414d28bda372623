/*
 * Carries the source and target currency codes that GetRateAction sends in its request body.
 */
package ua.ralnorex.cosmos.ui.payment.data

import androidx.compose.runtime.internal.StabilityInferred
import ua.gartevan.cosmos.request.RequestParams

@StabilityInferred(parameters = 1)
class GetRateCallExecutorParams protected constructor(
) : RequestParams(null, false) {

    /**
     * Both codes start null and have private setters, so only this class can assign them.
     */
    var sourceCurrency: String? = null
        private set

    var targetCurrency: String? = null
        private set

}
