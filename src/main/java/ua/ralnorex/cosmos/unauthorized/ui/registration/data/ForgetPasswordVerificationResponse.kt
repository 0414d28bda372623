/*
 * Holds the verification result that Gson parses from the response body. It is Parcelable so it
 * can be passed between Android components. A key missing from the body leaves its field at 0,
 * false or null.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 1)
@Parcelize
data class ForgetPasswordVerificationResponse(
        @SerializedName(value = "resultCode")
        val resultCode: Int,
        @SerializedName(value = "validationResult")
        val validationResult: Boolean,
        @SerializedName(value = "message")
        val message: String
) : Parcelable
