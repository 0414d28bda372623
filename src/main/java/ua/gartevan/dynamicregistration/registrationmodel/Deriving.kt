/*
 * Holds a deriving rule of question, answer and strategy strings; each is optional and is null
 * when absent from the JSON or null in it.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Deriving (

		@Json(name="question")
		val question : String? = null,
		@Json(name="answer")
		val answer : String? = null,
		@Json(name="strategy")
		val strategy : String? = null

)
