/*
 * Holds one deposit request: currency and amount, payment type and method, account code, card
 * fields, coupon ids and app flags. Each Gson key matches its property name. The class is
 * Parcelable and passes newSource to the RequestParams base constructor.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ua.gartevan.cosmos.request.RequestParams

/**
 * Parcelize builds the Parcelable code from the constructor properties. couponsIds is the only one
 * with a default, an empty list, so callers may leave it out.
 */
@Parcelize
data class RequestDepositCallParam2(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("amount")
    val amount: Double,

    @SerializedName("paymentType")
    val paymentType: String,
    @SerializedName("paymentMethodId")
    val paymentMethodId: String,

    @SerializedName("accountCode")
    val accountCode: String,


    // card data

    @SerializedName("cardNo")
    val cardNo: String,
    @SerializedName("holderName")
    val holderName: String,
    @SerializedName("expirationYear")
    val expirationYear: String,
    @SerializedName("expirationMonth")
    val expirationMonth: String,
    @SerializedName("securityCode")
    val securityCode: String,
    @SerializedName("network")
    val network: String,

    @SerializedName("couponsIds")
    val couponsIds: List<String> = listOf(),
    @SerializedName("selectedPaymentMethod")
    val selectedPaymentMethod: String,
    @SerializedName("appBundleId")
    val appBundleId: String,
    @SerializedName("homepageInitiate")
    val homepageInitiate: Boolean,
    @SerializedName("newSource")
    val newSource: String

): RequestParams(newSource), Parcelable
