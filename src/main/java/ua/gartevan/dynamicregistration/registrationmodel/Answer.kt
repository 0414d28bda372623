/*
 * Holds one answer option: name and hasOtherOption are required in JSON, while the deriving list
 * defaults to empty when absent.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Answer (

		@Json(name="deriving")
		val deriving : List<Deriving> = listOf(),
		@Json(name="hasOtherOption")
		val hasOtherOption : Boolean,
		@Json(name="name")
		val name : String

)
