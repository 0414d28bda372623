/*
 * Holds a country entry with code, phoneCode and allowed; all three are required in JSON because
 * none has a default.
 */
package ua.gartevan.dynamicregistration.registrationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Countries (

		@Json(name="code")
		val code : String,
		@Json(name="phoneCode")
		val phoneCode : String,
		@Json(name="allowed")
		val allowed : Boolean

)
