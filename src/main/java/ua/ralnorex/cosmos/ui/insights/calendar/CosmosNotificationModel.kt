/*
 * Gson-mapped, Serializable record of one site message as carried inside SiteMessages, with
 * optional key-value data entries.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CosmosNotificationModel(

    @SerializedName("id")
    val id: String = "",

    @SerializedName("noticeType")
    val noticeType: String? = "",

    @SerializedName("messageTime")
    val messageTime: Long = 0,

    @SerializedName("titleKey")
    val titleKey: String? = "",

    @SerializedName("buttonKey")
    val buttonKey: String? = "",

    @SerializedName("buttonAction")
    val buttonAction: String? = "",

    @SerializedName("internationalKey")
    val internationalKey: String,

    @SerializedName("data")
    val data: List<KVDto>? = emptyList()
) : Serializable {
    /**
     * Fixed at 1 for every instance, so all notifications report the same item type.
     */
    val itemType: Int
        get() = 1

}
