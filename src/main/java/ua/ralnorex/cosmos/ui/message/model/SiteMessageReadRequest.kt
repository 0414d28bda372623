package ua.ralnorex.cosmos.ui.message.model

import com.google.gson.annotations.SerializedName

/**
 * Marks the listed messages read, or every message when readAll is set.
 */
data class SiteMessageReadRequest(
    @SerializedName("messageIds") val messageIds: List<Long> = emptyList(),
    @SerializedName("readAll") val readAll: Boolean = false,
)
