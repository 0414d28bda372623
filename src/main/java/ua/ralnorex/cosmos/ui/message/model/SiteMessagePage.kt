/*
 * Groups one page of site messages with its paging position, whether more pages follow, and the
 * unread summary.
 */
package ua.ralnorex.cosmos.ui.message.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SiteMessagePage(
    val messages: List<SiteMessageModel> = emptyList(),
    val pageNo: Int = 1,
    val pageSize: Int = 20,
    val hasMore: Boolean = false,
    val unreadSummary: SiteMessageUnreadSummary = SiteMessageUnreadSummary()
) : Parcelable, Serializable
