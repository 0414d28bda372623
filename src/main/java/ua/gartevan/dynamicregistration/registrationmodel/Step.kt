/*
 * Describes one step as a column count, name, category and question list, each taking a default
 * when its JSON key is absent.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Step(
    @Json(name = "columns") val columns: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "category") val category: String = "",
    @Json(name = "questions") val questions: List<Question> = listOf()
)
