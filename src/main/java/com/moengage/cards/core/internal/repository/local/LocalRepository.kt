package com.moengage.cards.core.internal.repository.local

import com.moengage.campaigns.core.model.Identifiers
import com.moengage.cards.core.internal.model.CardEntity
import com.moengage.cards.core.internal.model.SyncInterval
import com.moengage.cards.core.model.CampaignState
import com.moengage.core.internal.model.network.BaseRequest
import kotlinx.serialization.json.JsonObject
import org.json.JSONArray

/**
 * Storage of the cards module for one SDK instance: the cards, their categories, the sync state and
 * the ids waiting to be reported to the server.
 */
internal interface LocalRepository {

    fun isAccountEnabled(): Boolean

    fun isSdkEnabled(): Boolean

    fun getBaseRequest(): BaseRequest

    /**
     * The user's identifiers sent with the card stats.
     */
    fun getIdentifiers(): Identifiers?

    /**
     * Query parameters sent with the card stats.
     */
    fun getQueryParams(): JsonObject

    /**
     * Ids of the stored cards, sent with a sync so the server answers with changes only.
     */
    fun getSyncInfoList(): MutableList<String>

    fun getLastSyncTime(): Long

    fun setLastSyncTime(time: Long)

    fun getSyncInterval(): SyncInterval

    fun setSyncInterval(syncInterval: SyncInterval)

    fun getLastOpenTime(): Long

    fun setLastStatsSyncTime(time: Long)

    fun isShowAllTabEnabled(): Boolean

    fun setShowAllTabEnabled(isEnabled: Boolean)

    fun storeCategories(categories: JSONArray)

    fun getCategories(): List<String>

    fun saveAccessibilityData(data: String)

    fun getStoredAccessibilityData(): String?

    /**
     * Stores newly synced cards and replaces the stored copies of updated ones.
     */
    fun saveCards(newCards: List<CardEntity>, updatedCards: List<CardEntity>)

    fun getCardById(cardId: String): CardEntity?

    /**
     * Stores a card's counters and click state, whether it is pinned and its deletion time.
     */
    fun updateCardState(cardId: String, campaignState: CampaignState, isPinned: Boolean, deletionTime: Long)

    fun updateNewCardState(cardId: String, isNewCard: Boolean)

    /**
     * Cards not yet reported as delivered.
     */
    fun getNewCards(): List<CardEntity>

    /**
     * Removes every stored card and the card state kept with them.
     */
    fun clearData()

    fun deleteCardById(cardId: String)

    /**
     * Every stored card, keyed by card id.
     */
    fun getStoredCardsMap(): Map<String, CardEntity>

    /**
     * Cards not deleted, pinned ones first.
     */
    fun getStoredCards(): List<CardEntity>

    fun getCardsForCategory(category: String): List<CardEntity>

    /**
     * Pinned cards of every category.
     */
    fun getAllCardEntities(): List<CardEntity>

    /**
     * Pinned cards of the category.
     */
    fun getStoredCardsForCategory(category: String): List<CardEntity>

    fun getCardMetas(): List<CardEntity>

    /**
     * Cards that have been shown at least once.
     */
    fun getDisplayedCards(): List<CardEntity>

    fun getExpiredCardIds(currentTimeInSeconds: Long): Set<String>

    fun deleteExpiredCards(currentTimeInSeconds: Long)

    fun saveDeletedCardIds(cardIds: Set<String>)

    fun getDeletedCardIds(): Set<String>

    fun clearDeletedCardIds()

    fun saveCardStatIds(cardIds: Set<String>)

    fun getCardIdsForStats(): Set<String>

    fun clearCardStats()
}
