package ua.ralnorex.cosmos.api.http.rest.banners.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * DTO for banners
 */
@Parcelize
data class BannerConfigDto (
    @SerializedName("login_type")
    val types: String?,
    @SerializedName("href")
    val type: String?,
    @SerializedName("other_href")
    val link: String?,
): Parcelable
