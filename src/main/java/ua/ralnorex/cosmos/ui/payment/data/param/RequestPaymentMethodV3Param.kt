/*
 * Request parameters for a payment method list, passing the source on to RequestParams.
 */
package ua.ralnorex.cosmos.ui.payment.data.param

import ua.gartevan.cosmos.request.RequestParams

class RequestPaymentMethodV3Param(accountCode: String, source: Any) : RequestParams(source) {
    val accountCode = accountCode
}
