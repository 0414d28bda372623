/*
 * Holds the result of the failed-payment method lookup: a numeric type plus two nullable
 * PaymentMethodItem lists, the page list and the default list, which may each be absent.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class FailedPaymentMethodResponse(
        @SerializedName("type")
        val type: Int,

        @SerializedName("failedPagePaymentMethodList")
        val failedPagePaymentMethodList: List<PaymentMethodItem>?,

        @SerializedName("failedPageDefaultPaymentMethodList")
        val failedPageDefaultPaymentMethodList: List<PaymentMethodItem>?
) : Parcelable
