package ua.ralnorex.cosmos.ui.message.badge

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * Unread counts behind the message-center badge: the inbox cards and the site messages.
 * totalCount is their sum.
 */
class MessageBadgeManager {

    private var inboxCount = 0
    private var siteCount = 0
    private val total = CosmosLiveData(0)

    val totalCount: LiveData<Int> = total

    fun setInboxUnreadCount(count: Int) {
        inboxCount = count.coerceAtLeast(0)
        publish()
    }

    fun setSiteUnreadCount(count: Int) {
        siteCount = count.coerceAtLeast(0)
        publish()
    }

    private fun publish() {
        total.postValue(inboxCount + siteCount)
    }
}
