/*
 * Holds one exchange rate for a currency pair, with Gson field names and Parcelable support for
 * passing between Android components; only responseMillis is mutable.
 */
package ua.gartevan.cosmos.request.subscription.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExchangeRate(
        @SerializedName("currencyPair") val currencyPair: String,
        @SerializedName("rate") val rate: Float,
        @SerializedName("responseMillis") var responseMillis: Long
) : Parcelable
