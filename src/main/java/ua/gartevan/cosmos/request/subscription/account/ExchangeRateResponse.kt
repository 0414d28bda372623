/*
 * Holds the parsed exchange-rate reply; Gson fills rateList from the JSON key of the same name,
 * and Parcelize lets it pass between Android components.
 */
package ua.gartevan.cosmos.request.subscription.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExchangeRateResponse(
    @SerializedName("rateList") val rateList: ArrayList<ExchangeRate>
) : Parcelable
