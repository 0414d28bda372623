/*
 * Holds a deposit amount and its currency read from JSON, both as strings, so any arithmetic needs
 * parsing first.
 */
package ua.ralnorex.cosmos.api.http.rsp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepositInfos(
    @SerializedName("depositAmount") val depositAmount: String,
    @SerializedName("currency") val currency: String
) : Parcelable, Serializable
