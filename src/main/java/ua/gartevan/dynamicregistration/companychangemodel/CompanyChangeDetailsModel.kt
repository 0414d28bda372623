package ua.gartevan.dynamicregistration.companychangemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Модель даних для опису змін у компаніях та регуляторних типах
 */

@JsonClass(generateAdapter = true)
data class CompanyChangeDetailsModel(
    @Json(name = "companyMismatch")
    val companyMismatch: Boolean = false,

    // Поточний рівень регулювання
    @Json(name = "currentRegulationType")
    val currentRegulationType: String = "",

    @Json(name = "currentPartnerCompanyName")
    val currentPartnerCompanyName: String = "",

    // Ключ поточної компанії
    @Json(name = "currentPartnerCompanyNameKey")
    val currentPartnerCompanyNameKey: String = "",

    // Новий рівень регулювання
    @Json(name = "newRegulationType")
    val newRegulationType: String = "",

    // Нова компанія
    @Json(name = "newPartnerCompanyName")
    val newPartnerCompanyName: String = "",

    // Ключ нової компанії
    @Json(name = "newPartnerCompanyNameKey")
    val newPartnerCompanyNameKey: String = "",

    @Json(name = "isRestricted")
    val isRestricted: Boolean = false
)
