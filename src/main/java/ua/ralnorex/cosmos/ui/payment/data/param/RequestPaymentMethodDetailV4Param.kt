package ua.ralnorex.cosmos.ui.payment.data.param

import ua.gartevan.cosmos.request.RequestParams

/**
 * Request params for requesting payment method details (v4).
 *
 * @property customerId String the customerId of the request.
 * @property paymentType Long the paymentType of the request.
 * @property id Long the id of the request.
 * @property accountCode String the accountCode of the request.
 * @property source Any? source
 */
class RequestPaymentMethodDetailV4Param(
    private val customerId: String,
    val paymentType: Long,
    val id: Long,
    val accountCode: String,
    source: Any?
) : RequestParams(source)
