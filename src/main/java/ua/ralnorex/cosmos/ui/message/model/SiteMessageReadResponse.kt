package ua.ralnorex.cosmos.ui.message.model

import com.google.gson.annotations.SerializedName

data class SiteMessageReadResponse(
    @SerializedName("success") val success: Boolean = false,
)
