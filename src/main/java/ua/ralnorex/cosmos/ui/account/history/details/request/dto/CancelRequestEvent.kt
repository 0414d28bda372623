/*
 * A parcelable event that pairs a type string with a boolean result, and whose Gson names match
 * its property names.
 */
package ua.ralnorex.cosmos.ui.account.history.details.request.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelRequestEvent(
        @SerializedName("type") val type: String,
        @SerializedName("result") val result: Boolean
) : Parcelable
