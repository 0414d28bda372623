/*
 * Carries one site message decoded by Gson: its notice type, customer id, a timestamp kept as
 * text, and its Data entries.
 */
package ua.ralnorex.cosmos.api.http.rsp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties; data is an empty list when a
 * Kotlin call omits it.
 */
@Parcelize
data class SiteMessages(
    @SerializedName("noticeType")
    val noticeType: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("messageTime")
    val messageTime: String,
    @SerializedName("data")
    val data: List<Data> = emptyList()
): Parcelable, Serializable
