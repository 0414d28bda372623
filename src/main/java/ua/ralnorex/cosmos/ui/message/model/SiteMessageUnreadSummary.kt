package ua.ralnorex.cosmos.ui.message.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Number of unread site messages.
 */
@Parcelize
data class SiteMessageUnreadSummary(
    val unreadCount: Int = 0
) : Parcelable, Serializable
