/*
 * Models the onboarding feature flags as a parcelable object. Gson fills each field from a dotted
 * property key given by SerializedName. Every flag is nullable, so a key absent from the JSON
 * stays null rather than becoming false.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class GetNativeOnboardingPropertiesResponse(
    @SerializedName("native_onboarding.enabled")
    val nativeOnboardingEnabled: Boolean?,
    @SerializedName("native_onboarding.step.tin.enabled")
    val nativeOnboardingStepTinEnabled: Boolean?,
    @SerializedName("native_onboarding.step.id_number.enabled")
    val nativeOnboardingStepIdNumberEnabled: Boolean?,
    @SerializedName("za.native_onboarding.step.tin.enabled")
    val zaNativeOnboardingStepTinEnabled: Boolean?,
    @SerializedName("za.native_onboarding.step.id_number.enabled")
    val zaNativeOnboardingStepIdNumberEnabled: Boolean?,
) : Parcelable {

    companion object {
        /**
         * An instance with every flag null, for use when no properties are available. It differs
         * from a response whose flags are explicitly false.
         */
        val EMPTY = GetNativeOnboardingPropertiesResponse(
            nativeOnboardingEnabled = null,
            nativeOnboardingStepTinEnabled = null,
            nativeOnboardingStepIdNumberEnabled = null,
            zaNativeOnboardingStepTinEnabled = null,
            zaNativeOnboardingStepIdNumberEnabled = null,
        )
    }
}
