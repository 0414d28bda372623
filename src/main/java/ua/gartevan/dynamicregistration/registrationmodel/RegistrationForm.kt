/*
 * Holds the registration form: countries keyed by string, the question types, an ordered list of
 * steps and string-to-string TIN validation rules, all four required.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationForm(
    @Json(name = "countries")
    val countries: Map<String, Countries>,
    @Json(name = "questionTypes")
    val questionTypes: QuestionTypes,
    @Json(name = "steps")
    val steps: List<Step>,
    @Json(name = "tinValidationRules")
    val tinValidationRules: Map<String, String>
)
