/*
 * Holds the server's reply to a deposit request as one immutable value: order and customer
 * identifiers, amount and currency, status and fail reason, and several optional ways to continue
 * the payment, such as a QR code, redirect URL, HTML page, grouped bank details, SDK session
 * fields and Google Pay merchant settings. Gson maps JSON keys to properties through the
 * @SerializedName names. The trailing parameters default to null, so Kotlin callers can omit them.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, letting an instance travel
 * in an Intent or Bundle; bankInfo's nested lists need BankInfo to be a type Parcelize can write.
 */
@Parcelize
data class RequestDepositCallResponse2(
    @SerializedName("customerId") val customerId: Int,
    @SerializedName("code") val code: String,
    @SerializedName("status") val status: String?,
    @SerializedName("failReason") val failReason: String?,
    @SerializedName("orderId") val orderId: String,
    @SerializedName("depositAmount") val depositAmount: Double,
    @SerializedName("currency") val currency: String,
    @SerializedName("contentType") val contentType: String,
    @SerializedName("qrCode") val qrCode: String?,
    @SerializedName("redirectUrl") val redirectUrl: String?,
    @SerializedName("bankInfo") val bankInfo: List<List<BankInfo>>,
    @SerializedName("htmlPage") val htmlPage: String?,
    @SerializedName("sessionId") val sessionId: String?,
    @SerializedName("ephemeralKey") val ephemeralKey: String?,
    @SerializedName("sdkTransactionId") val sdkTransactionId: String?,
    @SerializedName("traceNo") val traceNo: String?,
    @SerializedName("googlePayMerchantName") val googlePayMerchantName: String? = null,
    @SerializedName("merchantSiteId") val merchantSiteId: String? = null,
    @SerializedName("merchantId") val merchantId: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("googlePayGatewayMerchantId") val googlePayGatewayMerchantId: String? = null,
    @SerializedName("clientRequestId") val clientRequestId: String? = null,
    @SerializedName("googlePayMerchantId") val googlePayMerchantId: String? = null,
    @SerializedName("googlePayGateway") val googlePayGateway: String? = null,
    @SerializedName("clientUniqueId") val clientUniqueId: String? = null,
    @SerializedName("sessionToken") val sessionToken: String? = null,
    @SerializedName("forceWebChallenge") val forceWebChallenge: Boolean? = null
): Parcelable
