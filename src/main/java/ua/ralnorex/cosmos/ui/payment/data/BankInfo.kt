package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One row of a wire-transfer bank page: key names the field (for example "referenceNumber"),
 * value is what the customer copies.
 */
@Parcelize
data class BankInfo(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String,
) : Parcelable
