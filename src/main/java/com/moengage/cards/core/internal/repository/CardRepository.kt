/*
 * Serves card data to callers and keeps it in step with the server, combining a remote and a local
 * repository through interface delegation and gating most reads on isModuleEnabled(). Reads turn
 * stored entities into CardMeta with CardParser and keep only those Evaluator allows at the
 * current time in milliseconds. syncCards runs under a lock shared by every instance. It decides
 * whether a sync is due, sends the request, stores the server's settings, deletions and
 * categories, expires old cards, and then merges the returned cards into the stored ones. The
 * flush methods move ids gathered in the shared card cache (deletedCards, impressionCards) into
 * local storage, clear the cache, and then report the stored ids to the server, clearing them only
 * when the call succeeds.
 */
package com.moengage.cards.core.internal.repository

import com.moengage.cards.core.internal.CardInstanceProvider
import com.moengage.cards.core.internal.model.CardActivityData
import com.moengage.cards.core.internal.model.CardEntity
import com.moengage.cards.core.internal.model.CardMeta
import com.moengage.cards.core.internal.model.CardPayload
import com.moengage.cards.core.internal.model.StatsPayload
import com.moengage.cards.core.internal.model.SyncData
import com.moengage.cards.core.internal.model.SyncInterval
import com.moengage.cards.core.internal.model.network.DeleteRequest
import com.moengage.cards.core.internal.model.network.StatsRequest
import com.moengage.cards.core.internal.model.network.SyncRequest
import com.moengage.cards.core.internal.repository.local.LocalRepository
import com.moengage.cards.core.internal.repository.remote.RemoteRepository
import com.moengage.cards.core.internal.parseAccessibilityData
import com.moengage.cards.core.internal.toAccessibilityJson
import com.moengage.cards.core.model.enums.CardStaticImageType
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.model.ResultFailure
import com.moengage.core.internal.model.ResultSuccess
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.internal.utils.currentSeconds
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject

/**
 * Manager class for all non-ui operations. It will handle all api calls, storage and conversion logic.
 */
internal class CardRepository(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepository,
    private val sdkInstance: SdkInstance
) : RemoteRepository by remoteRepository, LocalRepository by localRepository {

    /**
     * Prefix put on every log message from this class.
     */
    private val tag = "CardsCore_3.2.0_CardRepository"

    /**
     * Puts the first showable card found by findValidCardForCategory at the head of the list, then
     * adds the other showable cards of the category. For example, with stored cards A, B and C in
     * "Offers" where A is showable, the result is [A] followed by whichever of B and C pass the
     * filter. Any throwable is logged and gives an empty list.
     */
    fun cardsByCategory(category: String): List<CardMeta> {
        try {
            sdkInstance.logger.log { "$tag cardsByCategory() : Fetching for category: $category" }
            // Checked before any storage read, so a disabled module never touches local data here.
            if (!isModuleEnabled()) {
                sdkInstance.logger.log { "$tag cardsByCategory() : Account/SDK disabled, returning empty cards" }
                return emptyList()
            }

            val resultList = mutableListOf<CardMeta>()

            /**
             * Check and add a pinned card if it is valid and available.
             */
            val pinnedCard = findValidCardForCategory(category)
            // Null when no card can be shown or the lookup failed; the list then holds only the
            // category cards.
            if (pinnedCard != null) {
                resultList.add(pinnedCard)
            }
            /*
             * Get cards based on category, if category == "All" then we need to fetch for all
             * category, else we need to fetch only for that category.
             */
            val cardsForCategory = if (category == "All") {
                // "All" is the only value that lists every stored card; any other string is
                // treated as a category name.
                localRepository.getStoredCards()
            } else {
                localRepository.getCardsForCategory(category)
            }
            sdkInstance.logger.log { "$tag cardsByCategory() : Cards for category $cardsForCategory" }

            // Drops the head card by id so it is not listed twice; when pinnedCard is null every
            // card is kept.
            val remainingCards = cardsForCategory.filter { card ->
                pinnedCard?.cardId != card.cardId
            }
            sdkInstance.logger.log { "$tag cardsByCategory() : Filtered Cards: $remainingCards" }

            val cardMetaList = CardParser(sdkInstance.logger).toCardMetaList(remainingCards)
            // Every card is judged against one timestamp taken here.
            val showableCards = Evaluator(sdkInstance.logger).filterShowableCards(cardMetaList, currentMillis())
            /*
             * First add the pinned card to the result list and then add other cards.
             */
            resultList.addAll(showableCards)
            // Order is the head card first, then the rest in the order the filter returns them.
            return resultList
        } catch (t: Throwable) {
            // Logged at level 1 together with the throwable.
            sdkInstance.logger.log(1, t) { "$tag cardsByCategory() : " }
            return emptyList()
        }
    }

    /**
     * Overrides the delegated call only to return an empty list while the module is disabled.
     */
    override fun getCategories(): List<String> {
        if (!isModuleEnabled()) {
            sdkInstance.logger.log { "$tag getCategories() : Account/SDK disabled, returning empty data" }
            return emptyList()
        }
        return localRepository.getCategories()
    }

    /**
     * Unlike cardsByCategory, this has no try/catch, so parser, evaluator or storage errors reach
     * the caller.
     */
    fun getActiveCards(): List<CardMeta> {
        if (!isModuleEnabled()) {
            sdkInstance.logger.log { "$tag getActiveCards() : Account/SDK disabled. returning Empty Cards" }
            return emptyList()
        }

        /*
        * First get the stored cards from the database and convert them to CardMeta objects.
        * Then filter the cards based on the current time and return the active cards.
         */
        val cardParser = CardParser(sdkInstance.logger)
        val cardEvaluator = Evaluator(sdkInstance.logger)
        val cardEntityList = cardParser.toCardMetaList(getCardMetas())
        // A single timestamp is used so every card is judged at the same instant.
        val time = currentMillis()
        return cardEvaluator.filterShowableCards(cardEntityList, time)
    }

    /**
     * Returns true only when the server sent deletions or cards; returns false when no sync is due
     * or the request fails. The class-object lock serialises syncs across every CardRepository
     * instance, not only this one.
     */
    @Throws(InvalidEncryptionKeyException::class, NetworkRequestDisabledException::class)
    fun syncCards(syncType: SyncType, identifiers: JsonObject): Boolean {
        synchronized(CardRepository::class.java) {
            if (isModuleEnabled().not()) {
                throw NetworkRequestDisabledException("Account/SDK disabled.")
            }

            sdkInstance.logger.log {
                "$tag syncCards() : Will try to sync cards, type: $syncType identifiers: $identifiers, Last Sync Time: ${getLastSyncTime()},  Sync Interval: ${getSyncInterval()}"
            }
            val cardEvaluator = Evaluator(sdkInstance.logger)
            // Seconds, not milliseconds. This one value drives the interval check, the new last
            // sync time and the cut-off for expiring cards.
            val currentTimeInSeconds = currentSeconds()

            // IMMEDIATE skips the evaluator. Other types sync only when shouldSyncCards accepts
            // the cache's hasCardsSynced flag, the interval for that type, the last sync time and
            // now.
            if (syncType != SyncType.IMMEDIATE && !cardEvaluator.shouldSyncCards(
                    CardInstanceProvider.getCardCache(sdkInstance).hasCardsSynced,
                    getIntervalForSyncType(syncType, getSyncInterval()),
                    getLastSyncTime(),
                    currentTimeInSeconds
                )
            ) {
                sdkInstance.logger.log { "$tag syncCards() : Sync not required." }
                return false
            }

            sdkInstance.logger.log { "$tag syncCards() : Syncing Cards." }
            // The request carries the previous last sync time, because it is built before
            // setLastSyncTime runs below.
            val requestBody = SyncRequest(
                localRepository.getBaseRequest(),
                CoreUtils.getRequestId(),
                getLastSyncTime(),
                localRepository.getSyncInfoList(),
                identifiers
            )
            val networkResult = remoteRepository.sendSyncRequest(requestBody)
            // On failure nothing is stored and the last sync time is unchanged, so the next call
            // may try again.
            if (networkResult is ResultFailure) {
                return false
            }

            // Assumes a successful result always carries SyncData; any other type throws a
            // ClassCastException out of syncCards.
            val syncData: SyncData = (networkResult as ResultSuccess).data as SyncData
            /*
             * Set latest sync time.
             */
            setLastSyncTime(currentTimeInSeconds)

            /*
             * Set latest Sync Interval
             */
            syncData.syncInterval?.let {
                setSyncInterval(it)
            }

            /*
             * Set "Show All" tab enabled status
             */
            setShowAllTabEnabled(syncData.shouldShowAllTab)

            /*
             * Delete cards from DB.
             */
            var cardSyncResultState: Boolean = syncData.deletedCampaigns.isNotEmpty()
            syncData.deletedCampaigns.forEach {
                deleteCardById(it)
            }

            /*
             * Update card categories
             */
            storeCategories(syncData.categoriesList)

            /*
             * Store Card Accessibility Data
             */
            storeAccessibilityData(syncData.accessibilityData)

            // Runs after the server deletions and before the merge, so expired cards are gone
            // before the returned cards are matched against storage.
            refreshCardInstances(currentTimeInSeconds)

            /*
             * Start syncing cards from response.
             */
            val cardMap = localRepository.getStoredCardsMap().toMutableMap()
            // An empty card list leaves the stored cards as they are.
            if (syncData.cardList.isNotEmpty()) {
                processSyncedCards(cardMap, syncData.cardList, requestBody)
                cardSyncResultState = true
            }

            return cardSyncResultState
        }
    }

    /**
     * Counts displayed cards that are not clicked and that Evaluator would show now. Returns 0
     * when the module is disabled, nothing is displayed, or any error occurs.
     */
    fun getUnClickedCount(): Long {
        try {
            sdkInstance.logger.log { "$tag getUnClickedCount() : Will fetch un-clicked count" }

            if (isModuleEnabled().not()) {
                return 0L
            }

            val cards = localRepository.getDisplayedCards()
            if (cards.isEmpty()) {
                return 0L
            }

            val cardEntities = CardParser(sdkInstance.logger).toCardMetaList(cards)
            val cardEvaluator = Evaluator(sdkInstance.logger)
            val currentTime = currentMillis()
            val showableCards = mutableListOf<CardMeta>()

            for (card in cardEntities) {
                if (card.campaignState.clicked) {
                    continue
                }

                if (cardEvaluator.canShowCard(card, currentTime)) {
                    showableCards.add(card)
                }
            }

            return showableCards.size.toLong()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag getUnClickedCount() : " }
            return 0L
        }
    }

    /**
     * The cache set is saved before it is cleared; clearing it first would lose the ids.
     * syncDeletedCards then sends every stored id, including ones left over from earlier failed
     * calls.
     */
    fun flushDeletedCards() {
        val deletedCardList = CardInstanceProvider.getCardCache(sdkInstance).deletedCards
        saveDeletedCardIds(deletedCardList)
        CardInstanceProvider.getCardCache(sdkInstance).deletedCards.clear()
        syncDeletedCards()
    }

    /**
     * Same save, clear and send order as flushDeletedCards, but stored stat ids are cleared only
     * inside syncCardStats after a successful send.
     */
    @Throws(InvalidEncryptionKeyException::class)
    fun flushCardStats() {
        val cardIds = CardInstanceProvider.getCardCache(sdkInstance).impressionCards
        if (cardIds.isNotEmpty()) {
            // Store the card IDs in the database
            saveCardStatIds(cardIds)
        }
        // Reset the impressionCards list after adding them to the database
        CardInstanceProvider.getCardCache(sdkInstance).impressionCards.clear()
        syncCardStats()
    }

    /**
     * Values of zero or less, and a false clicked flag, become null. For example, totalShowCount 0
     * gives null, firstSeenTime 1700 stays 1700, and clicked true stays true.
     */
    fun CardEntity.toCardActivityData() = CardActivityData(
        this.cardId,
        this.campaignState.totalShowCount.takeIf { it > 0 },
        this.campaignState.firstReceivedTime.takeIf { it > 0 },
        this.campaignState.firstSeenTime.takeIf { it > 0 },
        this.campaignState.clicked.takeIf { it }
    )

    /**
     * Not gated on isModuleEnabled(); the map is stored as one JSON string that replaces whatever
     * was saved before.
     */
    fun storeAccessibilityData(accessibilityData: Map<CardStaticImageType, AccessibilityData>) {
        sdkInstance.logger.log { "$tag storeAccessibilityData() : $accessibilityData" }
        return localRepository.saveAccessibilityData(accessibilityData.toAccessibilityJson().toString())
    }

    /**
     * Returns an empty map when the module is disabled, nothing is stored, or parsing or key
     * mapping throws.
     */
    fun getAccessibilityData(): Map<String, AccessibilityData> {
        sdkInstance.logger.log { "$tag fetchAccessibilityData() : Fetching Cards Accessibility Data" }
        if (this@CardRepository.isModuleEnabled().not()) {
            sdkInstance.logger.log { "$tag fetchAccessibilityData() : Account/SDK disabled, returning empty data" }
            return emptyMap()
        }

        val data = localRepository.getStoredAccessibilityData() ?: return emptyMap()

        try {
            // staticImageNames.getValue throws for a key it lacks; the catch below turns that into
            // an empty map.
            return parseAccessibilityData(JSONObject(data)).mapKeys { staticImageNames.getValue(it.key) }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag fetchAccessibilityData() : " }
        }

        return emptyMap()
    }

    /**
     * Overrides the delegated call only so that a disabled module reports false.
     */
    override fun isShowAllTabEnabled(): Boolean {
        if (isModuleEnabled().not()) {
            sdkInstance.logger.log { "$tag isShowAllTabEnabled() : Account/SDK disabled, returning false" }
            return false
        }

        return localRepository.isShowAllTabEnabled()
    }

    /**
     * When nothing is stored, every payload is converted in one batch and saved as new. Otherwise,
     * payloads whose id is stored update that entity and the rest are converted. For example,
     * stored {A, B} with payload [A, C] gives updated [A] and new [C]. B stays in storage, because
     * leftover map entries are not used after the loop.
     */
    private fun processSyncedCards(
        storedCards: MutableMap<String, CardEntity>,
        currentCards: List<CardPayload>, syncRequest: SyncRequest
    ) {
        val cardParser = CardParser(sdkInstance.logger)
        if (storedCards.isEmpty()) {
            saveCards(cardParser.toCardEntityList(currentCards, getLastSyncTime()), emptyList())
            return
        }

        val newCardList = mutableListOf<CardEntity>()
        val updatedCardList = mutableListOf<CardEntity>()
        /*
        * Loop on all the current cards to save cache.
         */
        currentCards.forEach { cardPayload ->
            val storedCard = storedCards[cardPayload.cardId]

            if (storedCard != null) {
                /*
                * Card is present in the db.
                 */
                val updatedEntity =
                    cardParser.updateCardEntity(cardPayload, storedCard, getLastSyncTime())
                /*
               * Remove the entity from the map (for orphans)
                */
                storedCards.remove(cardPayload.cardId)
                updatedCardList.add(updatedEntity)
            } else {
                /*
                * Card is not already stored, have to convert from payload to entity.
                 */
                val cardEntity = cardParser.toCardEntity(cardPayload, getLastSyncTime())
                // A payload that cannot be converted returns null and is skipped.
                cardEntity?.let {
                    newCardList.add(it)
                }
            }
        }

        // Queues new card ids so the next flushCardStats reports them.
        newCardList.forEach { newEntity ->
            CardInstanceProvider.getCardCache(sdkInstance).impressionCards.add(newEntity.cardId)
        }

        saveCards(newCardList, updatedCardList)
    }

    /**
     * Loads each stored stat id, builds its activity data and sends it all in one request. When
     * the send fails the stored ids are kept, so a later flush resends them.
     */
    @Throws(InvalidEncryptionKeyException::class)
    private fun syncCardStats() {
        sdkInstance.logger.log { "$tag syncCardStats() : Will sync stats now" }
        if (!isModuleEnabled()) {
            return
        }
        // Reads ids already in storage, which may include ids from earlier flushes, not only the
        // ones just saved.
        val cardsIds = getCardIdsForStats()

        sdkInstance.logger.log { "$tag syncCardStats() : Will sync stats for ids: $cardsIds" }

        if (cardsIds.isEmpty()) {
            return
        }

        val impressionCardList = mutableListOf<CardActivityData>()
        for (cardId in cardsIds) {
            // An id whose card is no longer stored is skipped.
            val card = getCardById(cardId) ?: continue
            impressionCardList.add(card.toCardActivityData())
        }

        if (impressionCardList.isEmpty()) {
            sdkInstance.logger.log { "$tag syncCardStats() : No stats to sync" }
            return
        }

        // getBaseRequest() is called twice: once for the request and once for the uniqueId inside
        // the payload.
        val body = StatsRequest(
            getBaseRequest(),
            StatsPayload(
                CoreUtils.getRequestId(),
                getBaseRequest().uniqueId,
                getIdentifiers(),
                impressionCardList,
                getQueryParams()
            )
        )
        // The stored stats are cleared and the stats sync time is recorded only after a successful
        // send.
        if (remoteRepository.sendCardStats(body) is ResultSuccess) {
            clearCardStats()
            setLastStatsSyncTime(currentSeconds())
        }
    }

    /**
     * All errors are logged and swallowed, so flushDeletedCards never fails because of the network
     * step.
     */
    private fun syncDeletedCards() {
        try {
            sdkInstance.logger.log { "$tag syncDeletedCards() : Will sync deleted cards." }

            if (!isModuleEnabled()) {
                return
            }

            val deletedIds: Set<String> = getDeletedCardIds()
            if (deletedIds.isEmpty()) {
                sdkInstance.logger.log { "$tag syncDeletedCards() : No cards to delete." }
                return
            }

            sdkInstance.logger.log { "$tag syncDeletedCards() : Deleting cards: $deletedIds" }
            val deleteRequest = DeleteRequest(
                getBaseRequest(),
                deletedIds.toMutableSet(),
                CoreUtils.getRequestId()
            )
            val result = remoteRepository.deleteCards(deleteRequest)
            if (result is ResultSuccess) {
                // Ids stay stored on failure and are sent again on the next flush.
                clearDeletedCardIds()
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag syncDeletedCards() : " }
        }
    }

    /**
     * Expired ids are read before the expired cards are deleted, because a query made after the
     * delete would find nothing to queue.
     */
    private fun refreshCardInstances(currentTimeInSeconds: Long) {
        /*
        * Expired card ids are queued in the deleted cards cache before being removed locally.
        */
        val expiringCards = getExpiredCardIds(currentTimeInSeconds)
        if (expiringCards.isNotEmpty()) {
            CardInstanceProvider.getCardCache(sdkInstance).deletedCards.addAll(expiringCards)
        }
        deleteExpiredCards(currentTimeInSeconds)
    }

    /**
     * Returns the first card in storage order that Evaluator allows now. Returns null for an empty
     * listing, when no card qualifies, or on any throwable.
     */
    private fun findValidCardForCategory(category: String): CardMeta? {
        try {
            /*
            Fetch all the stored cards, based on the category.
            */
            val cardEntityList = if (category == "All") {
                // For "All" this reads all entities; it uses different local calls from the
                // listing in cardsByCategory.
                localRepository.getAllCardEntities()
            } else {
                localRepository.getStoredCardsForCategory(category)
            }
            /*
            If empty list is received do nothing.
            */
            if (cardEntityList.isEmpty()) {
                return null
            }
            /*
           Convert the received card entity to card meta object.
           */
            val cardMetaList = CardParser(sdkInstance.logger).toCardMetaList(cardEntityList)

            /*
            Loop through all the card meta objects and find a valid card
             which can be shown.
            */
            val currentTime = currentMillis()
            val cardEvaluator = Evaluator(sdkInstance.logger)
            for (cardMeta in cardMetaList) {
                if (cardEvaluator.canShowCard(cardMeta, currentTime)) {
                    return cardMeta
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag getPinnedCardForCategory() : " }
        }
        return null
    }

    /**
     * The when covers every SyncType, so adding a new type stops this from compiling until it is
     * mapped to an interval.
     */
    private fun getIntervalForSyncType(syncType: SyncType, syncInterval: SyncInterval): Long {
        return when (syncType) {
            SyncType.APP_OPEN -> syncInterval.appOpen
            SyncType.INBOX_OPEN -> syncInterval.appInbox
            SyncType.PULL_TO_REFRESH -> {
                syncInterval.pullToRefresh
            }

            // Only used if IMMEDIATE reaches here; syncCards skips the interval check for it.
            SyncType.IMMEDIATE -> syncInterval.immediate
        }
    }

    /**
     * All four conditions must hold: account, app, cards module and SDK. The && chain stops at the
     * first false value.
     */
    fun isModuleEnabled(): Boolean {
        val isEnabled =
            isAccountEnabled() && sdkInstance.remoteConfig.isAppEnabled && sdkInstance.remoteConfig.moduleStatus.isCardsEnabled && isSdkEnabled()
        sdkInstance.logger.log { "$tag isModuleEnabled() : isEnabled? $isEnabled" }
        return isEnabled
    }
}
