/*
 * One entry of a question's deriving list, holding question, answer and strategy strings read from
 * JSON.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingParent(
    @SerializedName("question")
    val question: String,
    @SerializedName("answer")
    val answer: String,
    @SerializedName("strategy")
    val strategy: String
) : Serializable
