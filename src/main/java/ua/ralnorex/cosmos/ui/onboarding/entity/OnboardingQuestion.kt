/*
 * A single form question read from JSON, with its input type, width, required flag, validator,
 * answer count and options, and related names, plus parent entries that Gson fills from the JSON
 * key deriving rather than parent.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingQuestion(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("notEmpty")
    val notEmpty: Boolean,
    @SerializedName("validator")
    val validator: String,
    @SerializedName("numPossibleAnswers")
    val numPossibleAnswers: Int,
    @SerializedName("answers")
    val answers: List<OnboardingAnswer>,
    @SerializedName("deriving")
    val parent: List<OnboardingParent>,
    @SerializedName("related")
    val related: List<String>
) : Serializable
