/*
 * Gson fills three nullable banner lists from the "banner", "bigbutton" and "3buttons" keys, and
 * Parcelize lets the whole response travel as a Parcelable.
 */
package ua.ralnorex.cosmos.api.http.rest.banners.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class BannersResponse (

	@field:SerializedName("banner") val imageBanners: List<BannerDto>?,
	@field:SerializedName("bigbutton") val bigButtonBanners: List<BannerDto>?,
	@field:SerializedName("3buttons") val smallButtonBanners: List<BannerDto>?,

): Parcelable
