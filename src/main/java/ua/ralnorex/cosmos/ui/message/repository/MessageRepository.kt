package ua.ralnorex.cosmos.ui.message.repository

import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.utils.logDebug
import ua.ralnorex.cosmos.api.http.rest.ApiManager
import ua.ralnorex.cosmos.ui.message.badge.MessageBadgeManager
import ua.ralnorex.cosmos.ui.message.model.MessageTab
import ua.ralnorex.cosmos.ui.message.model.SiteMessageModel
import ua.ralnorex.cosmos.ui.message.model.SiteMessagePage
import ua.ralnorex.cosmos.ui.message.model.SiteMessageReadRequest
import ua.ralnorex.cosmos.ui.message.model.SiteMessageUnreadSummary

/**
 * Site messages of the message center (MarketsApi getSiteMessages, getSiteMessageUnreadCount and
 * markSiteMessageRead). It keeps the first page of each tab, the ids read in this session and the
 * unread count, which it hands to the badge. clearSession drops all of it on log-out.
 */
class MessageRepository(
    private val app: CosmosApplication,
    private val apiManager: ApiManager,
    private val transportServiceManager: TransportServiceManager,
    private val badgeManager: MessageBadgeManager,
    private val scope: CoroutineScope
) {

    private val firstPages = ConcurrentHashMap<MessageTab, SiteMessagePage>()
    private val readIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())
    private val pendingReadIds: MutableSet<Long> = Collections.synchronizedSet(LinkedHashSet())
    private var unreadSummary = SiteMessageUnreadSummary()
    private var refreshJob: Job? = null

    @Volatile
    private var initialized = false

    /**
     * Loads the unread count once per session.
     */
    fun ensureInitialized() {
        if (initialized) return
        initialized = true
        scheduleUnreadRefresh("init")
    }

    fun cachedPage(tab: MessageTab): SiteMessagePage? = firstPages[tab]

    /**
     * One page from the server; forceRefresh only tells the list how to merge it.
     */
    suspend fun fetchPage(tab: MessageTab, pageNo: Int, forceRefresh: Boolean): SiteMessagePage {
        val response = apiManager.getMarketsApi().getSiteMessages(
            token = token(),
            url = url(PATH_LIST),
            categoryId = tab.categoryId,
            readStatus = READ_STATUS_ALL,
            pageNo = pageNo,
            pageSize = PAGE_SIZE,
        )
        val data = response.data
        val messages = data.list.orEmpty().map { it.copy(isRead = isMessageRead(it)) }
        val page = SiteMessagePage(
            messages = messages,
            pageNo = pageNo,
            pageSize = PAGE_SIZE,
            hasMore = pageNo * PAGE_SIZE < data.total,
            unreadSummary = unreadSummary
        )
        if (pageNo == 1) firstPages[tab] = page
        return page
    }

    fun isMessageRead(message: SiteMessageModel): Boolean =
        message.isRead || message.readStatus == READ_STATUS_READ || readIds.contains(message.messageId)

    /**
     * Marks the message read at once on this device; the server learns of it with the next
     * flushPendingReadSyncAsync.
     */
    fun markMessageAsRead(message: SiteMessageModel) {
        if (!message.hasValidId() || !readIds.add(message.messageId)) return
        pendingReadIds.add(message.messageId)
        unreadSummary = SiteMessageUnreadSummary((unreadSummary.unreadCount - 1).coerceAtLeast(0))
        badgeManager.setSiteUnreadCount(unreadSummary.unreadCount)
    }

    /**
     * Sends the ids marked read since the last flush in one request, then reloads the unread
     * count. Ids whose request fails are kept for the next flush.
     */
    fun flushPendingReadSyncAsync() {
        val ids = synchronized(pendingReadIds) { pendingReadIds.toList().also { pendingReadIds.clear() } }
        if (ids.isEmpty()) return
        scope.launch {
            try {
                apiManager.getMarketsApi().markSiteMessageRead(
                    token = token(),
                    url = url(PATH_READ),
                    body = SiteMessageReadRequest(messageIds = ids),
                )
                fetchUnreadSummary(recordSnapshot = true, tag = "flushRead")
            } catch (e: Exception) {
                pendingReadIds.addAll(ids)
                logDebug("MessageRepository flushPendingReadSyncAsync error: ${e.message}")
            }
        }
    }

    fun markAllMessagesAsRead() {
        scope.launch {
            try {
                apiManager.getMarketsApi().markSiteMessageRead(
                    token = token(),
                    url = url(PATH_READ),
                    body = SiteMessageReadRequest(readAll = true),
                )
                firstPages.values.flatMap { it.messages }.forEach { readIds.add(it.messageId) }
                pendingReadIds.clear()
                unreadSummary = SiteMessageUnreadSummary()
                badgeManager.setSiteUnreadCount(0)
            } catch (e: Exception) {
                logDebug("MessageRepository markAllMessagesAsRead error: ${e.message}")
            }
        }
    }

    /**
     * Reads the unread count and hands it to the badge. With recordSnapshot it is also kept for
     * the pages fetched later.
     */
    suspend fun fetchUnreadSummary(recordSnapshot: Boolean, tag: String): SiteMessageUnreadSummary {
        val response = apiManager.getMarketsApi().getSiteMessageUnreadCount(
            token = token(),
            url = url(PATH_UNREAD_COUNT),
            categoryId = MessageTab.ALL.categoryId,
        )
        val summary = SiteMessageUnreadSummary(response.data.unreadCount)
        if (recordSnapshot) unreadSummary = summary
        badgeManager.setSiteUnreadCount(summary.unreadCount)
        logDebug("MessageRepository unread=${summary.unreadCount} tag=$tag")
        return summary
    }

    /**
     * Refreshes the unread count shortly; a newer request replaces a pending one.
     */
    fun scheduleUnreadRefresh(trigger: String) {
        refreshJob?.cancel()
        refreshJob = scope.launch {
            delay(REFRESH_DELAY_MS)
            try {
                fetchUnreadSummary(recordSnapshot = true, tag = trigger)
            } catch (e: Exception) {
                logDebug("MessageRepository unread refresh error: ${e.message}")
            }
        }
    }

    fun clearSession() {
        refreshJob?.cancel()
        initialized = false
        firstPages.clear()
        readIds.clear()
        pendingReadIds.clear()
        unreadSummary = SiteMessageUnreadSummary()
        badgeManager.setSiteUnreadCount(0)
    }

    private fun token(): String = app.loginInfo.authSessionToken.orEmpty()

    private fun url(path: String): String = "${transportServiceManager.httpAddress}$path"

    private companion object {
        const val PATH_LIST = "/siteMessage/list"
        const val PATH_UNREAD_COUNT = "/siteMessage/unread/count"
        const val PATH_READ = "/siteMessage/read"
        const val READ_STATUS_ALL = -1
        const val READ_STATUS_READ = 1
        const val PAGE_SIZE = 20
        const val REFRESH_DELAY_MS = 500L
    }
}
