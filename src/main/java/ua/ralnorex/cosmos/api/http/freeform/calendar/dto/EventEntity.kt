package ua.ralnorex.cosmos.api.http.freeform.calendar.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One economic calendar event. The date is in epoch milliseconds and the country is an ISO 3166-1
 * alpha-2 code; the values are shown as sent.
 */
@Parcelize
data class EventEntity(
    @SerializedName("eventId") val eventId: Int,
    @SerializedName("lang") val lang: String?,
    @SerializedName("date") val date: Long?,
    @SerializedName("country") val country: String?,
    @SerializedName("volatility") val volatility: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("details") val details: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("forecast") val forecast: String?,
    @SerializedName("actual") val actual: String?,
) : Parcelable
