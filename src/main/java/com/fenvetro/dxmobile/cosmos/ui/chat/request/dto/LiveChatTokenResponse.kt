/*
 * Holds the token reply. Every field has a default, so any key missing from the JSON leaves an
 * empty token, false success or empty failureReason.
 */
package com.fenvetro.dxmobile.cosmos.ui.chat.request.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveChatTokenResponse(
    @SerializedName("token")
    var token: String = "",
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("failureReason")
    var failureReason: String = "",
) : Parcelable, Serializable
