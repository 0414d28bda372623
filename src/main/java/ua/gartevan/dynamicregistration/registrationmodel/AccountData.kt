package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The account's answers known before the form is shown, by question key.
 */
@JsonClass(generateAdapter = true)
data class AccountData(
    @Json(name = "values")
    val values: Map<String, String>
)
