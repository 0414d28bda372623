/*
 * Holds one entry of the flags JSON; every field is nullable with a null default, so keys missing
 * from an entry simply leave that property null.
 */
package ua.gartevan.dynamicregistration.flags

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryFlagsModel(
    @Json(name = "code") val code: String? = null,
    @Json(name = "dialcode") val dialcode: String? = null,
    @Json(name = "emoji") val emoji: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "unicode") val unicode: String? = null
)
