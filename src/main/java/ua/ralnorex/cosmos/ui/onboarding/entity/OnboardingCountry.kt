/*
 * Gson-mapped country entry holding a code, a phone code and an allowed flag.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingCountry(
    @SerializedName("code")
    val code: String,
    @SerializedName("phoneCode")
    val phoneCode: String,
    @SerializedName("allowed")
    val allowed: Boolean
) : Serializable
