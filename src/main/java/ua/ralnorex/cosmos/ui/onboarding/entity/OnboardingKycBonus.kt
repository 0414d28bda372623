/*
 * Gson-mapped bonus amount kept as a string, empty when not set.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingKycBonus(
    @SerializedName("amount")
    var amount: String = ""
) : Serializable
