/*
 * Onboarding account data that Gson maps: a values map and three flags, plus a mutable apiError
 * with no SerializedName that defaults to ApiError.EMPTY.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingAccountData(
    var apiError: ApiError = ApiError.EMPTY,
    @SerializedName("values")
    val values: HashMap<String, String> = hashMapOf(),
    @SerializedName("fullRegistrationComplete")
    val fullRegistrationComplete: Boolean = false,
    @SerializedName("fastEnableOfCompany")
    val fastEnableOfCompany: Boolean = true,
    @SerializedName("fastEnableOfCustomer")
    val fastEnableOfCustomer: Boolean = true
) : Serializable {
    companion object {
        /**
         * Built only from defaults: an empty map, registration not complete, and both fast-enable
         * flags true.
         */
        val EMPTY = OnboardingAccountData()
    }
}
