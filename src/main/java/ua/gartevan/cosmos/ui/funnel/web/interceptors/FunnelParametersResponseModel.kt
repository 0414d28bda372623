package ua.gartevan.cosmos.ui.funnel.web.interceptors

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Handy model for transport parsed data from js code to native app using WebView
 */
@Parcelize
class FunnelParametersResponseModel() : Parcelable {

    /**
     * Missing keys keep these empty-string defaults, because Gson runs the no-argument constructor
     * before filling the fields.
     */
    @SerializedName("language")
    val language: String = ""

    /**
     * The amount is kept private under the JSON key "amount" and is read through depositAmount.
     */
    @SerializedName("amount")
    private val amount: String = ""

    @SerializedName("currency")
    val currency: String = ""

    @SerializedName("manual")
    val manual: String = ""

    val depositAmount: String get() = amount
}
