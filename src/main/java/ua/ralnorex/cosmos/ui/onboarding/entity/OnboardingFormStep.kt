/*
 * One form step read from JSON, made of a name, a column count and its ordered list of questions.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingFormStep(
    @SerializedName("name")
    val name: String,
    @SerializedName("columns")
    val columns: Int,
    @SerializedName("questions")
    val questions: List<OnboardingQuestion>
) : Serializable
