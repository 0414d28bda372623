/*
 * Holds thirteen string properties, each bound to a snake_case JSON key and defaulting to an empty
 * string, so a missing key yields "" rather than a failed read; ValuesJsonAdapter does the
 * conversion in both directions.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Values(
    @Json(name = "address_1") val address1: String = "",
    @Json(name = "citizenship") val citizenship: String = "",
    @Json(name = "city") val city: String = "",
    @Json(name = "country") val country: String = "",
    @Json(name = "csb_experience") val csbExperience: String = "",
    @Json(name = "date_of_birth") val dateOfBirth: String = "",
    @Json(name = "first_name") val firstName: String = "",
    @Json(name = "have_tin") val haveTin: String = "",
    @Json(name = "last_name") val lastName: String = "",
    @Json(name = "primary_tin") val primaryTin: String = "",
    @Json(name = "secondary_tin") val secondaryTin: String = "",
    @Json(name = "us_resident") val usResident: String = "",
    @Json(name = "zip_code") val zipCode: String = ""
)
