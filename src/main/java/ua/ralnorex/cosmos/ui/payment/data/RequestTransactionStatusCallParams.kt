/*
 * Carries the order id for the status request, with source passed to RequestParams.
 */
package ua.ralnorex.cosmos.ui.payment.data

import ua.gartevan.cosmos.request.RequestParams

class RequestTransactionStatusCallParams(
    val orderId: String,
    source: Any
) : RequestParams(source)
