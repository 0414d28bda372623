/*
 * Holds the reply to a deposit request, which Gson fills by the SerializedName keys and which is
 * Parcelable so it can travel in Android bundles or intents. Fields marked nullable may be absent,
 * and bankInfo nests BankInfo entries as a list of lists.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson builds this class without calling its Kotlin constructor, so a key missing from the JSON
 * leaves even a non-null property null at runtime.
 */
@Parcelize
data class RequestDepositCallResponse(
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
    @SerializedName("sessionId") val sessionId: String?,
    @SerializedName("ephemeralKey") val ephemeralKey: String?,
    @SerializedName("sdkTransactionId") val sdkTransactionId: String?,
): Parcelable
