/*
 * Carries the three identifiers for the failed-payment method query, keeping the order and trace
 * IDs private behind getters and handing source to RequestParams unchanged.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.google.gson.annotations.SerializedName
import ua.gartevan.cosmos.request.RequestParams

/**
 * These constants serve as both the Gson field names and the executor's query keys, so renaming
 * one changes both.
 */
internal const val FAILED_PAGE_PAYMENT_PARAM_ACCOUNT = "accountCode"
internal const val FAILED_PAGE_PAYMENT_PARAM_ORDER = "orderId"
internal const val FAILED_PAGE_PAYMENT_PARAM_TRACE = "traceNo"

class FailedPaymentMethodParam(
        @SerializedName(FAILED_PAGE_PAYMENT_PARAM_ACCOUNT)
        val accountCode: String,

        @SerializedName(FAILED_PAGE_PAYMENT_PARAM_ORDER)
        private val orderId: String,

        @SerializedName(FAILED_PAGE_PAYMENT_PARAM_TRACE)
        private val traceNo: String,
        source: Any?
) : RequestParams(source) {
    /**
     *      Order ID of the failed payment
     */
    fun getOrderId(): String = orderId
    /**
     *      Trace No. of the failed payment
     */
    fun getTraceNo(): String = traceNo
}
