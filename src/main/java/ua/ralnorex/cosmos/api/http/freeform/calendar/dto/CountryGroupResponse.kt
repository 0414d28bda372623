package ua.ralnorex.cosmos.api.http.freeform.calendar.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A named group of countries (e.g. G7), each region identified by its ISO 3166-1 alpha-2 code.
 */
@Parcelize
data class CountryGroupResponse(
    @SerializedName("regionGroupId") val regionGroupId: String?,
    @SerializedName("regions") val regions: List<RegionResponse>?,
) : Parcelable {

    @Parcelize
    data class RegionResponse(
        @SerializedName("regionId") val regionId: String?,
    ) : Parcelable
}
