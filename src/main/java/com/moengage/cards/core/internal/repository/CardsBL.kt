/*
 * Keeps the locally stored cards and their in-memory cache in step with what the user sees, and
 * emits the card analytics events. Each method fetches the repository and cache for this
 * sdkInstance from CardInstanceProvider, so every caller for the same instance works on the same
 * shownCards, impressionCards and deletedCards sets. onCardShown updates a card's counters and
 * timestamps in memory, persists them through updateCardState, then tracks an impression. onLogout
 * and clearData both wipe the repository and then the cache, but onLogout flushes pending
 * deletions and stats first. Every public method except onCardShown catches and logs any
 * Throwable.
 */
package com.moengage.cards.core.internal.repository

import android.content.Context
import com.moengage.cards.core.internal.CardInstanceProvider
import com.moengage.cards.core.internal.addCardProperties
import com.moengage.cards.core.internal.addCategoryProperties
import com.moengage.cards.core.model.Card
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.internal.utils.currentSeconds

internal class CardsBL(
    private val sdkInstance: SdkInstance
) {

    private val logTag = "CardsCore_3.2.0_CardsBL"

    /**
     * Synchronize the database with card from previous synchronization.
     */
    fun syncData(context: Context) {
        try {
            sdkInstance.logger.log { "$logTag syncData() : " }
            val localRepository = CardInstanceProvider.getCardRepository(context, sdkInstance)
            // Deleted cards are flushed before stats; if either call throws, the rest is skipped
            // and the error is only logged.
            localRepository.flushDeletedCards()
            localRepository.flushCardStats()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag syncData() : " }
        }
    }

    /**
     * Updates/Adds the card tracker object for the given card.
     */
    fun updateCardState(context: Context, card: Card) {
        try {
            sdkInstance.logger.log { "$logTag updateCardState() : $card" }
            // Writes back the campaign state, pinned flag and deletionTime, so the counter and
            // expiry changes made in onCardShown are stored.
            CardInstanceProvider.getCardRepository(context, sdkInstance).updateCardState(card.cardId, card.metaData.campaignState, card.metaData.pinned, card.metaData.deletionTime)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag updateCardState() : " }
        }
    }

    fun onCardShown(context: Context, card: Card) {
        sdkInstance.logger.log { "$logTag onCardShown() : Card $card" }
        val cardCache = CardInstanceProvider.getCardCache(sdkInstance)

        // A card is counted at most once while its id stays in shownCards, which only onLogout or
        // clearData empties here.
        if (cardCache.shownCards.contains(card.cardId)) {
            // already counted as shown
            return
        }

        // Both names point to the same campaignState object, so each counter goes up by one, e.g.
        // local 2 and total 5 become 3 and 6.
        val localCountState = card.metaData.campaignState
        localCountState.localShowCount = localCountState.localShowCount + 1L
        val totalCountState = card.metaData.campaignState
        totalCountState.totalShowCount = totalCountState.totalShowCount + 1L

        // A firstSeenTime of -1 marks a card never shown, so the first-seen time and expiry are
        // set only on its first impression.
        if (card.metaData.campaignState.firstSeenTime == -1L) {
            updateCardTimestamps(card)
        }
        cardCache.shownCards.add(card.cardId)
        cardCache.impressionCards.add(card.cardId)
        // Persists only after every in-memory change. Failures here are swallowed, so the
        // impression event is still tracked.
        updateCardState(context, card)

        trackCardImpression(context, card)
    }

    private fun trackCardImpression(context: Context, card: Card) {
        val properties = Properties()
        addCardProperties(card, properties)
        properties.setNonInteractive()
        MoEAnalyticsHelper.trackEvent(context, "MOE_CARD_IMPRESSION", properties, sdkInstance.instanceMeta.instanceId)
    }

    /**
     * Times are in seconds: with firstSeenTime 1000 and expireAfterSeen 3600, deletionTime becomes
     * 4600, which Evaluator.canShowCard compares with currentMillis / 1000. When expireAfterSeen
     * is -1, the existing deletionTime is kept.
     */
    private fun updateCardTimestamps(card: Card) {
        card.metaData.campaignState.firstSeenTime = currentSeconds()
        if (card.metaData.displayControl.expireAfterSeen != -1L) {
            card.metaData.deletionTime = (
                    (card.metaData.campaignState.firstSeenTime + card.metaData.displayControl.expireAfterSeen)
            )
        }
    }

    /**
     * Handle logout request: runs the repository's pending work, clears the stored card data
     * and then the in-memory card cache.
     */
    fun onLogout(context: Context) {
        try {
            sdkInstance.logger.log { "$logTag onLogout() : " }
            val localRepository = CardInstanceProvider.getCardRepository(context, sdkInstance)
            // Pending deletions and stats are flushed before clearData runs, unlike in clearData()
            // below.
            localRepository.flushDeletedCards()
            localRepository.flushCardStats()
            localRepository.clearData()

            // The cache is cleared only after the repository calls succeed; if one throws, the
            // in-memory sets keep their ids.
            with(CardInstanceProvider.getCardCache(sdkInstance)) {
                deletedCards.clear()
                impressionCards.clear()
                shownCards.clear()
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag onLogout() : " }
        }

    }

    fun clearData(context: Context) {
        try {
            sdkInstance.logger.log { "$logTag clearData() : " }
            CardInstanceProvider.getCardRepository(context, sdkInstance).clearData()

            with(CardInstanceProvider.getCardCache(sdkInstance)) {
                deletedCards.clear()
                impressionCards.clear()
                shownCards.clear()
            }

        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag clearData() : " }
        }
    }

    /**
     * Tracks delivery for the stored cards that are new and can currently be shown.
     */
    fun trackCardDelivered(context: Context) {
        try {
            sdkInstance.logger.log { "$logTag trackCardDelivered() : " }
            val localRepository = CardInstanceProvider.getCardRepository(context, sdkInstance)
            val newCards = localRepository.getNewCards()

            // With no new cards, parsing and evaluation are skipped entirely.
            if (newCards.isEmpty()) {
                return
            }

            val newCardsMeta = CardParser(sdkInstance.logger).toCardMetaList(newCards)
            val evaluator = Evaluator(sdkInstance.logger)
            // Taken once, so every card is judged against the same instant.
            val currentTime = currentMillis()

            // Only cards still flagged new that pass canShowCard (max count, time slot, expiry)
            // get MOE_CARD_DELIVERED. Each is then marked not new so a later call skips it. Cards
            // that fail stay new and can be reported on a later call.
            newCardsMeta.forEach { cardMeta ->
                if (cardMeta.isNewCard && evaluator.canShowCard(cardMeta, currentTime)) {
                    val properties = Properties()
                    addCategoryProperties(cardMeta.metaData, cardMeta.category, properties)
                    properties.setNonInteractive()
                    MoEAnalyticsHelper.trackEvent(context, "MOE_CARD_DELIVERED", properties, sdkInstance.instanceMeta.instanceId)
                    localRepository.updateNewCardState(cardMeta.cardId, false)
                }
            }

        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag trackCardDelivered() : " }
        }
    }
}
