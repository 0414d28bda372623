package ua.ralnorex.cosmos.ui.message.model

import com.google.gson.annotations.SerializedName

/**
 * One page of site messages; total counts the messages of all pages.
 */
data class SiteMessageResponse(
    @SerializedName("list") val list: List<SiteMessageModel>? = emptyList(),
    @SerializedName("total") val total: Int = 0,
    @SerializedName("pageNo") val pageNo: Int = 1,
    @SerializedName("pageSize") val pageSize: Int = 20,
)
