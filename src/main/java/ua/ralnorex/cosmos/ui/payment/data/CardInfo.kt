package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A card saved for a payment method; the server sends its token, which is the masked card number.
 */
@Parcelize
data class CardInfo(
    @SerializedName("token")
    val token: String,
) : Parcelable, Serializable
