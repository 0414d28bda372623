package ua.ralnorex.cosmos.ui.message.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * One named value of a site message; the values fill the placeholders of its localized text.
 */
@Parcelize
data class SiteMessageKV(
    @SerializedName("key") val key: String? = "",
    @SerializedName("value") val value: String? = "",
    @SerializedName("type") val type: String? = "",
) : Parcelable, Serializable {

    fun displayValue(): String? = value
}
