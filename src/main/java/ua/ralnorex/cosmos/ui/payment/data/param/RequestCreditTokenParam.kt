package ua.ralnorex.cosmos.ui.payment.data.param

import ua.gartevan.cosmos.request.RequestParams

/**
 * Request params for requesting a credit token.
 *
 * @property paymentMethodId String the paymentMethodId of the request.
 * @property source Any? source
 * @property requestSource String the requestSource.
 */
class RequestCreditTokenParam(
    val paymentMethodId: String,
    val requestSource: String,
    source: Any?
) : RequestParams(source)
