package ua.ralnorex.cosmos.ui.message

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.moengage.cards.core.MoECardHelper
import com.moengage.cards.core.internal.CardInstanceProvider
import com.moengage.cards.core.listener.CardAvailableListener
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.CardData
import com.moengage.core.internal.SdkInstanceManager
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.message.badge.MessageBadgeManager
import ua.ralnorex.cosmos.ui.message.repository.MessageRepository
import ua.gartevan.cosmos.utils.logDebug

/**
 * MessageCenter 统一编排 VM
 *
 * ## 职责
 * - 通过 MoECard API 同步 **Inbox badge**
 * - 通过 [MessageRepository] 刷新 **Site Message** 未读汇总
 * - 管理 **MarkAllAsRead**：站内消息与 Inbox 卡片一并标记已读
 * - 更新 **MessageBadgeManager** 中的 Inbox 未读数
 */
class MessageCenterViewModel(
    private val repository: MessageRepository,
    val badgeManager: MessageBadgeManager
) : CosmosViewModel() {

    init {
        // Runs at construction, so the repository is set up before any public sync or mark-read
        // call reaches it.
        repository.ensureInitialized()
    }

    /**
     * 通过反射获取当前 SDK 实例对应的 MoECard 内部控制器，失败时返回 null。
     */
    private fun resolveCardController(): Any? {
        return try {
            // Reads the static INSTANCE field of the Kotlin object. A null default instance
            // returns null instead of throwing.
            val managerInstance = SdkInstanceManager.javaClass.getField("INSTANCE").get(null)
            val sdkInstance = SdkInstanceManager.javaClass
                .getMethod("getDefaultInstance")
                .invoke(managerInstance) ?: return null
            val helperCls = CardInstanceProvider.javaClass
            val helper = helperCls.getField("INSTANCE").get(null)
            // The method is matched by its exact JVM name. If that name differs, the result is null
            // and cards are reported as not updated.
            val method = helperCls.methods.firstOrNull {
                it.name == "getCardController"
                        && it.parameterTypes.size == 1
            } ?: return null
            method.invoke(helper, sdkInstance)
        } catch (e: Exception) {
            logDebug("MessageCenter resolveCardController error: ${e.message}")
            null
        }
    }

    // ========================================
    // Runtime SDK instance resolution
    // ========================================

    /**
     * 获取当前 MoEngage SDK 默认实例 ID，获取失败时返回 null。
     */
    private fun getSdkInstanceId(): String? {
        return try {
            SdkInstanceManager.getDefaultInstance()?.instanceMeta?.instanceId
        } catch (_: Throwable) {
            null
        }
    }

    // ========================================
    // Badge 同步（直接委托给 MoECard API）
    // ========================================

    /**
     * 从 MoECard 读取 Inbox 当前未读数，有实例 ID 时按该实例读取。
     */
    private fun getUnreadCount(context: Context): Int {
        val appId = getSdkInstanceId()
        // A blank ID is treated like no ID. A null result from either reader counts as 0.
        return if (!appId.isNullOrBlank()) {
            MoECardHelper.getUnClickedCountForApp(context, appId)?.count?.toInt() ?: 0
        } else {
            MoECardHelper.getUnClickedCount(context)?.count?.toInt() ?: 0
        }
    }

    // ========================================
    // Mark All As Read
    // ========================================

    /**
     * 同时将站内消息和 Inbox 卡片标记为已读。
     *
     * 完成后通过 [onCompleted] 回调通知调用方。
     */
    fun markAllAsRead(context: Context, onCompleted: (() -> Unit)?) {
        // onCompleted is driven only by the Inbox step below. Nothing here waits on or checks the
        // repository call.
        repository.markAllMessagesAsRead()
        markAllInboxAsRead(context, onCompleted)
    }

    /**
     * 拉取全部 Inbox 卡片并标记为已读，随后更新 badge。
     *
     * 注意：[onCompleted] 会被投递到主线程执行。
     */
    private fun markAllInboxAsRead(context: Context, onCompleted: (() -> Unit)?) {
        try {
            // The thread this callback runs on is not fixed here, which is why onCompleted goes
            // through postToMainThread.
            MoECardHelper.getAvailableCards(context, object : CardAvailableListener { override fun onCardAvailable(cardData: CardData?) {
                val unreadCards = cardData?.cards
                    ?.filterNot { it.metaData.campaignState.clicked }
                    .orEmpty()
                val updatedCount = unreadCards.count { markInboxCardAsRead(context, it) }
                // The count is re-read only when some update failed. For 5 unread cards with 5
                // updated, the badge is set to 0; with 4 updated, it is read back from MoECard.
                val unreadCount = if (updatedCount == unreadCards.size) 0 else getUnreadCount(context)
                badgeManager.setInboxUnreadCount(unreadCount)
                logDebug("MessageCenter markAllInboxAsRead total=${unreadCards.size} updated=$updatedCount")
                postToMainThread(onCompleted)
            } })
        } catch (e: Exception) {
            logDebug("MessageCenter markAllInboxAsRead error: ${e.message}")
            syncMoengageUnreadCount(context)
            postToMainThread(onCompleted)
        }
    }

    /**
     * 通过反射调用 MoECard 内部的卡片状态更新，将单张卡片标记为已读。
     */
    private fun markInboxCardAsRead(context: Context, card: Card): Boolean {
        return try {
            if (card.metaData.campaignState.clicked) return true
            val controller = resolveCardController() ?: return false
            // Matched by exact JVM name and two parameters, which are passed as (context, card).
            val method = controller.javaClass.methods.firstOrNull {
                it.name == "updateCampaignState"
                        && it.parameterTypes.size == 2
            } ?: return false
            // The card handed to invoke already has f(true) applied.
            card.metaData.campaignState.clicked = true
            method.invoke(controller, context, card)
            true
        } catch (e: Exception) {
            logDebug("MessageCenter markInboxCardAsRead error: ${e.message}")
            false
        }
    }

    private fun postToMainThread(callback: (() -> Unit)?) {
        if (callback == null) return
        // This always posts, even when already on the main thread, so the callback runs after the
        // current message finishes.
        Handler(Looper.getMainLooper()).post { callback() }
    }

    // ========================================
    // MoEngage Badge
    // ========================================

    /**
     * 从 MoECard 回读当前未读数并更新 badge。
     */
    fun syncMoengageUnreadCount(context: Context) {
        // On failure the badge keeps its previous value.
        try {
            val unreadCount = getUnreadCount(context)
            badgeManager.setInboxUnreadCount(unreadCount)
            logDebug("MessageCenter moengage sync count: $unreadCount")
        } catch (e: Exception) {
            logDebug("MessageCenter syncMoengageUnreadCount error: ${e.message}")
        }
    }

    /**
     * 从服务器刷新站内消息未读汇总，失败时仅记录日志。
     */
    fun syncSiteUnreadSummary(tag: String) {
        // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                repository.fetchUnreadSummary(recordSnapshot = true, tag = tag)
            } catch (e: Throwable) {
                logDebug("MessageCenter syncSiteUnreadSummary error: ${e.message}")
            }
        }
    }


}
