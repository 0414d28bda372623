/*
 * Holds one record of onboarding question keys, one String per key, read from and written to JSON
 * by Gson. Each @SerializedName ties a snake_case JSON key to its camelCase property, so Gson
 * matches keys by that string and not by the Kotlin name. Implementing Serializable lets a whole
 * instance be passed as one Java-serialized object.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Renaming a property is safe for JSON because the annotation fixes the key, but changing the
 * annotation string breaks matching with existing JSON. With no serialVersionUID declared, adding
 * or removing a property changes the computed serial version, so older serialized copies stop
 * deserializing. Every constructor parameter lacks a default, so the class has no no-arg
 * constructor; Gson then builds instances without running it, and a key absent from the JSON
 * leaves its property null at runtime despite the non-null type. A JSON number or boolean value is
 * read into its String property as text.
 */
data class OnboardingQuestionTypes(
    @SerializedName("address_1")
    val address1: String,
    @SerializedName("annual_income")
    val annualIncome: String,
    @SerializedName("apple_up_feb2022")
    val appleUpFeb2022: String,
    @SerializedName("cfd_trading_feb2022")
    val cfdTradingFeb2022: String,
    @SerializedName("cfd_volume_experience_feb2022")
    val cfdVolumeExperienceFeb2022: String,
    @SerializedName("citizenship")
    val citizenship: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("csb_experience")
    val csbExperience: String,
    @SerializedName("date_of_birth")
    val dateOfBirth: String,
    @SerializedName("education_level")
    val educationLevel: String,
    @SerializedName("employment_status")
    val employmentStatus: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("funds_source")
    val fundsSource: String,
    @SerializedName("fx_experience")
    val fxExperience: String,
    @SerializedName("google_buy_markets_feb2022")
    val googleBuyMarketsFeb2022: String,
    @SerializedName("have_second_tin")
    val haveSecondTin: String,
    @SerializedName("have_tin")
    val haveTin: String,
    @SerializedName("intend_invest")
    val intendInvest: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("nationality")
    val nationality: String,
    @SerializedName("npi_document_id_number")
    val npiDocumentIdNumber: String,
    @SerializedName("npi_document_passport")
    val npiDocumentPassport: String,
    @SerializedName("pep")
    val pep: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("primary_tin")
    val primaryTin: String,
    @SerializedName("primary_tin_tax_jurisdiction")
    val primaryTinTaxJurisdiction: String,
    @SerializedName("profession")
    val profession: String,
    @SerializedName("risk_appetite")
    val riskAppetite: String,
    @SerializedName("savings_investments")
    val savingsInvestments: String,
    @SerializedName("secondary_tin")
    val secondaryTin: String,
    @SerializedName("secondary_tin_tax_jurisdiction")
    val secondaryTinTaxJurisdiction: String,
    @SerializedName("stop_loss_feb2022")
    val stopLossFeb2022: String,
    @SerializedName("study_field")
    val studyField: String,
    @SerializedName("tax_information_disclaimer")
    val taxInformationDisclaimer: String,
    @SerializedName("terms_and_conditions")
    val termsAndConditions: String,
    @SerializedName("tin_absence_reason")
    val tinAbsenceReason: String,
    @SerializedName("trade_kind")
    val tradeKind: String,
    @SerializedName("trade_leverage")
    val tradeLeverage: String,
    @SerializedName("trading_frequency_feb2022")
    val tradingFrequencyFeb2022: String,
    @SerializedName("trading_purpose")
    val tradingPurpose: String,
    @SerializedName("us_resident")
    val usResident: String,
    @SerializedName("zip_code")
    val zipCode: String,
) : Serializable
