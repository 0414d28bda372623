// Stand-in for the MoEngage cards SDK's
// com.moengage.cards.core.internal.repository.local.LocalRepositoryImpl (cards-core, not served):
// keeps an instance's cards and card state in memory instead of the SDK's database. The account
// and the SDK are enabled. Cards come in through saveCards (a sync, or a test's own call).
package com.moengage.cards.core.internal.repository.local

import android.content.Context
import com.moengage.campaigns.core.model.Identifiers
import com.moengage.cards.core.internal.model.CardEntity
import com.moengage.cards.core.internal.model.SyncInterval
import com.moengage.cards.core.internal.repository.defaultSyncInterval
import com.moengage.cards.core.model.CampaignState
import com.moengage.cards.core.model.VisibilityStatus
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.BaseRequest
import kotlinx.serialization.json.JsonObject
import org.json.JSONArray

internal class LocalRepositoryImpl(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : LocalRepository {

    private val cards = LinkedHashMap<String, CardEntity>()
    private val categories = mutableListOf<String>()
    private val deletedCardIds = mutableSetOf<String>()
    private val statCardIds = mutableSetOf<String>()
    private var lastSyncTime = 0L
    private var lastStatsSyncTime = 0L
    private var syncInterval = defaultSyncInterval()
    private var showAllTabEnabled = false
    private var accessibilityData: String? = null

    override fun isAccountEnabled(): Boolean = true

    override fun isSdkEnabled(): Boolean = true

    override fun getBaseRequest(): BaseRequest = BaseRequest(sdkInstance.instanceMeta.instanceId)

    /**
     * Identifiers are always null and the query parameters are always empty here; the SDK's
     * repository builds both from its stored user and device data.
     */
    override fun getIdentifiers(): Identifiers? = null

    override fun getQueryParams(): JsonObject = JsonObject(emptyMap())

    @Synchronized
    override fun getSyncInfoList(): MutableList<String> = cards.keys.toMutableList()

    override fun getLastSyncTime(): Long = lastSyncTime

    override fun setLastSyncTime(time: Long) {
        lastSyncTime = time
    }

    override fun getSyncInterval(): SyncInterval = syncInterval

    override fun setSyncInterval(syncInterval: SyncInterval) {
        this.syncInterval = syncInterval
    }

    override fun getLastOpenTime(): Long = lastStatsSyncTime

    override fun setLastStatsSyncTime(time: Long) {
        lastStatsSyncTime = time
    }

    override fun isShowAllTabEnabled(): Boolean = showAllTabEnabled

    override fun setShowAllTabEnabled(isEnabled: Boolean) {
        showAllTabEnabled = isEnabled
    }

    @Synchronized
    override fun storeCategories(categories: JSONArray) {
        this.categories.clear()
        for (i in 0 until categories.length()) {
            this.categories.add(categories.getString(i))
        }
    }

    @Synchronized
    override fun getCategories(): List<String> =
        categories.ifEmpty { getStoredCards().map { it.category }.distinct() }.toList()

    override fun saveAccessibilityData(data: String) {
        accessibilityData = data
    }

    override fun getStoredAccessibilityData(): String? = accessibilityData

    @Synchronized
    override fun saveCards(newCards: List<CardEntity>, updatedCards: List<CardEntity>) {
        (newCards + updatedCards).forEach { cards[it.cardId] = it }
    }

    @Synchronized
    override fun getCardById(cardId: String): CardEntity? = cards[cardId]

    @Synchronized
    override fun updateCardState(cardId: String, campaignState: CampaignState, isPinned: Boolean, deletionTime: Long) {
        val card = cards[cardId] ?: return
        cards[cardId] = CardEntity(
            card.id, card.cardId, card.visibilityStatus, card.category, card.lastUpdatedTime,
            card.campaignPayload, isPinned, campaignState, deletionTime, card.isNewCard,
            card.isDeleted, card.priority
        )
    }

    @Synchronized
    override fun updateNewCardState(cardId: String, isNewCard: Boolean) {
        val card = cards[cardId] ?: return
        cards[cardId] = CardEntity(
            card.id, card.cardId, card.visibilityStatus, card.category, card.lastUpdatedTime,
            card.campaignPayload, card.isPinned, card.campaignState, card.deletionTime, isNewCard,
            card.isDeleted, card.priority
        )
    }

    @Synchronized
    override fun getNewCards(): List<CardEntity> = cards.values.filter { it.isNewCard }

    @Synchronized
    override fun clearData() {
        cards.clear()
        categories.clear()
        deletedCardIds.clear()
        statCardIds.clear()
    }

    @Synchronized
    override fun deleteCardById(cardId: String) {
        cards.remove(cardId)
    }

    @Synchronized
    override fun getStoredCardsMap(): Map<String, CardEntity> = LinkedHashMap(cards)

    @Synchronized
    override fun getStoredCards(): List<CardEntity> =
        cards.values.filter { !it.isDeleted && it.visibilityStatus == VisibilityStatus.SHOW }
            .sortedWith(compareByDescending<CardEntity> { it.isPinned }.thenByDescending { it.priority })

    override fun getCardsForCategory(category: String): List<CardEntity> =
        getStoredCards().filter { it.category == category }

    override fun getAllCardEntities(): List<CardEntity> = getStoredCards().filter { it.isPinned }

    override fun getStoredCardsForCategory(category: String): List<CardEntity> =
        getAllCardEntities().filter { it.category == category }

    override fun getCardMetas(): List<CardEntity> = getStoredCards()

    override fun getDisplayedCards(): List<CardEntity> =
        getStoredCards().filter { it.campaignState.totalShowCount > 0 || it.campaignState.localShowCount > 0 }

    @Synchronized
    override fun getExpiredCardIds(currentTimeInSeconds: Long): Set<String> =
        cards.values.filter { it.deletionTime in 1 until currentTimeInSeconds }.map { it.cardId }.toSet()

    @Synchronized
    override fun deleteExpiredCards(currentTimeInSeconds: Long) {
        getExpiredCardIds(currentTimeInSeconds).forEach { cards.remove(it) }
    }

    @Synchronized
    override fun saveDeletedCardIds(cardIds: Set<String>) {
        deletedCardIds.addAll(cardIds)
    }

    @Synchronized
    override fun getDeletedCardIds(): Set<String> = deletedCardIds.toSet()

    @Synchronized
    override fun clearDeletedCardIds() {
        deletedCardIds.clear()
    }

    @Synchronized
    override fun saveCardStatIds(cardIds: Set<String>) {
        statCardIds.addAll(cardIds)
    }

    @Synchronized
    override fun getCardIdsForStats(): Set<String> = statCardIds.toSet()

    @Synchronized
    override fun clearCardStats() {
        statCardIds.clear()
    }
}
