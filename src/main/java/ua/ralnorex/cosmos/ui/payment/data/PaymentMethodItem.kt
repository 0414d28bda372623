/*
 * Describes one selectable payment method, parsed from JSON by Gson and made parcelable for
 * Intents or Bundles.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The jump fields default to 0 only when built from Kotlin code; Gson leaves them null if their
 * keys are absent.
 */
@Parcelize
data class PaymentMethodItem(
    @SerializedName("paymentType") val paymentType: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("iconLink") val iconLink: String,
    @SerializedName("paymentTypeForJump") val paymentTypeForJump: Int? = 0,
    @SerializedName("idForJump") val idForJump: Int? = 0
): Parcelable
