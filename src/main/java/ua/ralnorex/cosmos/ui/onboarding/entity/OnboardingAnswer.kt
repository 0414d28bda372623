/*
 * An answer option that Gson maps: a name, a hasOtherOption flag and a deriving list. The mutable
 * select flag has no SerializedName and starts false.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingAnswer(
    @SerializedName("name")
    val name: String,
    @SerializedName("hasOtherOption")
    val hasOtherOption: Boolean,
    @SerializedName("deriving")
    val deriving: List<String>,
    var select: Boolean = false
) : Serializable
