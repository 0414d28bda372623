/*
 * Gson maps JSON keys of the same names into nine nullable strings describing a location. Each
 * string stays null when its key is missing.
 */
package ua.ralnorex.cosmos.api.http.rest.location.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * As a data class it gets equals, hashCode, copy and toString over all nine fields, and Parcelize
 * makes it Parcelable.
 */
@Parcelize
data class LocationResponse (

	@field:SerializedName("countryCode") val countryCode: String?,
	@field:SerializedName("regionCode") val regionCode: String?,
	@field:SerializedName("city") val city: String?,
	@field:SerializedName("company") val company: String?,
	@field:SerializedName("language") val language: String?,
	@field:SerializedName("site") val site: String?,
	@field:SerializedName("currencyCode") val currencyCode: String?,
	@field:SerializedName("continentCode") val continentCode: String?,
	@field:SerializedName("countryName") val countryName: String?,

): Parcelable
