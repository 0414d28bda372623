/*
 * Holds the seven fields of a registration JSON response. Every property has a default, so the
 * Moshi adapter can build it from any subset of keys, but an explicit JSON null for any key makes
 * reading fail.
 */
package ua.gartevan.dynamicregistration.jsonmodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationResponseModel (

		@Json(name="countryChanged")
		val countryChanged : Boolean = false,
		@Json(name="partnerCompanyChanged")
		val partnerCompanyChanged : Boolean = false,
		@Json(name="regulationType")
		val regulationType : String = "",
		@Json(name="scoreLevel")
		val scoreLevel : String = "",
		@Json(name="partnerCompanyName")
		val partnerCompanyName : String = "",
		@Json(name="partnerCompanyNameKey")
		val partnerCompanyNameKey : String = "",
		@Json(name="countryCode")
		val countryCode : String = ""

)
