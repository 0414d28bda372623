/*
 * Response model for one payment methods configuration. Gson fills it from JSON, and it can be
 * passed between Android components as a Parcelable.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties. The flags and the
 * network list arrive as strings rather than booleans or lists, and maxBonusAmount is the only
 * nullable field.
 */
@Parcelize
@StabilityInferred(parameters = 0)
data class MethodDetailRsp(
    @SerializedName("id")
    val id: String,
    @SerializedName("isFirstDeposit")
    val isFirstDeposit: String,
    @SerializedName("isCompliant")
    val isCompliant: String,
    @SerializedName("digitalCurrencyNetworkList")
    val digitalCurrencyNetworkList: String,
    @SerializedName("maxBonusAmount")
    val maxBonusAmount: String? = null,
    @SerializedName("paymentMethodsConfigurationCurrencies")
    val paymentMethodsConfigurationCurrencies: List<PaymentMethodsConfigurationCurrencies>
) : Parcelable
