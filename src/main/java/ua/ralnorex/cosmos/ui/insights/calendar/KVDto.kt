/*
 * Parcelable, Gson-mapped key-value entry carried in a notification's data list; value and type
 * default to null.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class KVDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("type")
    val type: String? = null
) : Parcelable
