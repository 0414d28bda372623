/*
 * Holds one Gson-mapped row that pairs an optional title and content, both Content, with a format
 * string; Parcelable.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Row(
    @SerializedName("title") val title: Content? = null,
    @SerializedName("content") val content: Content? = null,
    @SerializedName("format") val format: String = ""
) : Parcelable
