package ua.ralnorex.cosmos.ui.message.model

import com.google.gson.annotations.SerializedName

data class SiteMessageUnreadCountResponse(
    @SerializedName("unreadCount") val unreadCount: Int = 0,
)
