/*
 * Pairs a string key with an optional Value read from JSON; value stays null when the key is
 * absent.
 */
package ua.ralnorex.cosmos.api.http.rsp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Data(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: Value?
) : Parcelable, Serializable
