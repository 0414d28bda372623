/*
 * Parcelable key/value pair mapped by Gson; both fields are nullable, so readers must handle a
 * missing key or value.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation.request.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class KVDto(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String?
) : Parcelable
