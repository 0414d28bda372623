/*
 * Carries the same JSON fields as the quiz selector reply, read by Gson through @SerializedName
 * and Serializable so the whole object can be passed on.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingStepResponse(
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
    val pendingQuestions: List<String>
): Serializable
