/*
 * Gson-mapped instrument record with every field nullable, so absent JSON keys become null; it can
 * be passed between Android components either as a Parcelable or as a Serializable.
 */
package ua.ralnorex.cosmos.api.http.freeform.news.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstrumentEntity(
    @SerializedName("symbol")
    val symbol: String?,
    @SerializedName("displayName")
    val platformName: String?,
    @SerializedName("name")
    val tcName: String?,
    @SerializedName("percentChange")
    val percentChange: Int?,
    @SerializedName("netChange")
    val netChange: Int?,
) : Parcelable, Serializable {

    companion object {
        /**
         * Shared placeholder instance whose name and change fields are all null.
         */
        val EMPTY = InstrumentEntity("", null, null, null, null)
    }
}
