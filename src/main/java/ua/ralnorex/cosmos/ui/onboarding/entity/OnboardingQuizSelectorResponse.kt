/*
 * Holds the quiz selector reply that Gson fills from JSON, with each property bound to its JSON
 * key by @SerializedName, and is Serializable so the whole object can be passed on as one value.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingQuizSelectorResponse(
    @SerializedName("countryChanged")
    val countryChanged: Boolean,
    @SerializedName("partnerCompanyChanged")
    val partnerCompanyChanged: Boolean,
    @SerializedName("regulationType")
    val regulationType: String,
    @SerializedName("scoreLevel")
    val scoreLevel: String,
    @SerializedName("partnerCompanyName")
    val partnerCompanyName: String,
    @SerializedName("partnerCompanyNameKey")
    val partnerCompanyNameKey: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("allMandatoryQuestionsFilled")
    val allMandatoryQuestionsFilled: Boolean,
    @SerializedName("notUpdatedQuestions")
    val pendingQuestions: MutableList<String>,
): Serializable
