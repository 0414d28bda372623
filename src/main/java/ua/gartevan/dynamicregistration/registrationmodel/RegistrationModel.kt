/*
 * Top-level registration payload pairing account data with the registration form; both properties
 * are required.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationModel(
    @Json(name = "accountData")
    val accountData: AccountData,
    @Json(name = "registrationForm")
    val registrationForm: RegistrationForm
)
