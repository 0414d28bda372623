/*
 * One Gson-mapped fund type: a plain value string plus a KVDto name, parcelable so it can be put
 * in a Bundle.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation.request.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryFundTypeDto(
    @SerializedName("value") val value: String = "",
    @SerializedName("name") val name: KVDto
) : Parcelable
