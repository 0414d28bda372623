package ua.ralnorex.cosmos.api.http.freeform.calendar.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A page of calendar events with the cursors of its two ends, used to load the next and the
 * previous page.
 */
@Parcelize
data class EventsChunkResponse(
    @SerializedName("earliestDate") val earliestDate: Long?,
    @SerializedName("earliestEventId") val earliestEventId: Int?,
    @SerializedName("latestDate") val latestDate: Long?,
    @SerializedName("latestEventId") val latestEventId: Int?,
    @SerializedName("events") val events: List<EventEntity>?,
) : Parcelable
