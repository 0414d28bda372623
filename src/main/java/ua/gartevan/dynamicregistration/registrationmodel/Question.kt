/*
 * Holds one registration question as read from JSON: its answers, deriving rules, related names,
 * type, validator, width and whether it must be non-empty.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answers, deriving, name and related fields have defaults and may be omitted. The other five
 * fields must be supplied.
 */
@JsonClass(generateAdapter = true)
data class Question(
    @Json(name="answers")
    val answers: List<Answer> = listOf(),
    @Json(name = "deriving")
    val deriving: List<Deriving> = listOf(),
    @Json(name = "name")
    val name: String = "",
    @Json(name = "notEmpty")
    val notEmpty: Boolean,
    @Json(name = "numPossibleAnswers")
    val numPossibleAnswers: Int,
    @Json(name = "related")
    val related: List<String> = listOf(),
    @Json(name = "type")
    val type: String,
    @Json(name = "validator")
    val validator: String,
    @Json(name = "width")
    val width: Int
)
