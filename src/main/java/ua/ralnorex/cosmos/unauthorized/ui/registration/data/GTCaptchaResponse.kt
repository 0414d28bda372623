/*
 * Holds five captcha result values as strings, mapped from snake_case JSON keys such as captcha_id
 * and pass_token to camelCase properties. It is Parcelable so it can be passed between Android
 * components.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@StabilityInferred(parameters = 1)
@Parcelize
data class GTCaptchaResponse(
        @SerializedName(value = "captcha_id")
        val captchaId: String,
        @SerializedName(value = "captcha_output")
        val captchaOutput: String,
        @SerializedName(value = "gen_time")
        val genTime: String,
        @SerializedName(value = "lot_number")
        val lotNumber: String,
        @SerializedName(value = "pass_token")
        val passToken: String
) : Parcelable
