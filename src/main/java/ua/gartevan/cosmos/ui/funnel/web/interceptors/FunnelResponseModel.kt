/*
 * Holds one message from the funnel web page, filled from JSON whose keys are named by the
 * SerializedName annotations. Any key absent from the JSON keeps its default: false, an empty
 * string, an empty list or an empty parameters object.
 */
package ua.gartevan.cosmos.ui.funnel.web.interceptors

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Handy model for transport parsed data from js code to native app using WebView
 */
@Parcelize
class FunnelResponseModel() : Parcelable {

    /**
     * The private setter leaves writes to this class and to reflection-based deserialization;
     * ActionInterceptor reads the flag to tell a redirecting "close" from a plain one.
     */
    @SerializedName("isRedirect")
    var isRedirect: Boolean = false
        private set

    @SerializedName("event")
    val event: String = ""

    @SerializedName("action")
    val action: String = ""

    @SerializedName("type")
    val type: String = ""

    @SerializedName("parameters")
    val parameters: FunnelParametersResponseModel = FunnelParametersResponseModel()

    /**
     * ActionInterceptor passes this and the next three fields to DeactivateAndSwitchParameters for
     * a "close" action that resolved to DEACTIVATE_AND_SWITCH.
     */
    @SerializedName("switch_trading_account_type")
    val switchToAccountType: String = ""

    @SerializedName("switch_to_account")
    val switchToAccountCode: String = ""

    @SerializedName("switch_instrument_type")
    val switchToInstrumentType: String = ""

    @SerializedName("deactivate_accounts_list")
    val deactivateAccountList: List<String> = arrayListOf()

}
