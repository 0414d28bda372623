/*
 * Gson maps banner JSON into this model, and @Parcelize makes it Parcelable so it can be passed
 * between Android components. Every field is nullable, so a missing key arrives as null and the
 * converter supplies defaults.
 */
package ua.ralnorex.cosmos.api.http.rest.banners.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BannerDto(
	@SerializedName("title") val metaTitle: String?,
	@SerializedName("publishDate") val publishDate: String?,
	@SerializedName("endDate") val endDate: String?,
	@SerializedName("title_text") val title: String?,
	@SerializedName("description") val description: String?,
	@SerializedName("language") val language: String?,
	@SerializedName("image") val imageUrl: String?,
	@SerializedName("imageDark") val imageDarkUrl: String?,
	@SerializedName("imageV2") val imageV2Url: String?,
	@SerializedName("imageV2Dark") val imageV2DarkUrl: String?,
	@SerializedName("display") val display: Boolean?,
	@SerializedName("new_window") val newWindow: Boolean?,
	@SerializedName("config") val configs: List<BannerConfigDto>?,
	@SerializedName("type") val type: Int?,
) : Parcelable
