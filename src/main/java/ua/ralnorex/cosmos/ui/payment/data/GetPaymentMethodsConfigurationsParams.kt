/*
 * Request parameters for listing payment methods configurations, with no fields of its own.
 */
package ua.ralnorex.cosmos.ui.payment.data

import androidx.compose.runtime.internal.StabilityInferred
import ua.gartevan.cosmos.request.RequestParams

@StabilityInferred(parameters = 1)
class GetPaymentMethodsConfigurationsParams protected constructor(

) : RequestParams(null, false)
