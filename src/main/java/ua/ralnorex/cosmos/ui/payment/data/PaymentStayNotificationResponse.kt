/*
 * Holds a Gson-mapped customer id and notice status, defaulting to 0 and an empty string.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.google.gson.annotations.SerializedName

data class PaymentStayNotificationResponse(
    @SerializedName("customerId")
    val customerId: Long = 0,
    @SerializedName("noticeStatus")
    val noticeStatus: String = ""
)
