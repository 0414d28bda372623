package ua.ralnorex.cosmos.ui.payment.data.param

import ua.gartevan.cosmos.request.RequestParams

/**
 * Request params for requesting payment methods (v4).
 *
 * @property accountCode String the accountCode of the request.
 * @property customerId Long the customerId of the request.
 * @property source Any? source
 */
class RequestPaymentMethodV4Param(
    val accountCode: String,
    private val customerId: Long,
    source: Any?
) : RequestParams(source)
