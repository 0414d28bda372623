/*
 * One country in the countries reply, holding a code and an allowed flag. The phoneCode is
 * nullable and defaults to an empty string when the constructor omits it.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingCountry(
    @SerializedName("code")
    val code: String,
    @SerializedName("allowed")
    val allowed: Boolean,
    @SerializedName("phoneCode")
    val phoneCode: String? = ""
) : Parcelable
