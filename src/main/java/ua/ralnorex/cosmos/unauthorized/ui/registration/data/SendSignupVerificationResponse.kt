/*
 * Holds the server's reply to a verification-code request, which Gson reads through the
 * SerializedName keys and which can be parcelled.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendSignupVerificationResponse(
    @SerializedName("resultCode")
    val resultCode: Int,
    @SerializedName("sendResult")
    val sendResult: Boolean,
    @SerializedName("codeDigest")
    val codeDigest: String? = "",
    @SerializedName("sendFailReason")
    val sendFailReason: String? = "",
    @SerializedName("id")
    val id: Long,
    @SerializedName("url")
    val url: String? = "",
    @SerializedName("verifyRequestId")
    val verifyRequestId: String? = ""
) : Parcelable
