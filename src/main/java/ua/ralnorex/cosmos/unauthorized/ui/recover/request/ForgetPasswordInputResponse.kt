/*
 * Result of the password-reset call, filled by Gson through the SerializedName keys and Parcelable
 * so it can travel in Android bundles.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForgetPasswordInputResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("resultCode")
    val resultCode: Int,
    @SerializedName("failureReason")
    val failureReason: String
) : Parcelable
