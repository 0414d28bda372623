/*
 * Turns inbox and card UI events into analytics events and controller calls for the SdkInstance
 * each caller passes in. The helper keeps no state of its own. Each method looks up the instance's
 * controller, repository or cache through CardInstanceProvider. Read methods fall back to empty
 * lists, a zero count or CardData with no cards when the repository throws, and log the error.
 * Clicks and dismissals are tracked with the card's properties before the state is changed or the
 * card is deleted.
 */
package com.moengage.cards.core.internal

import android.content.Context
import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.cards.core.internal.repository.CardParser
import com.moengage.cards.core.listener.SyncCompleteListener
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.CardData
import com.moengage.cards.core.model.UnClickedCountData
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils

internal class CardHelperInternal {
    private val tag = "CardsCore_3.2.0_CardHelperInternal"

    fun onPullToRefresh(
        context: Context,
        instance: SdkInstance,
        listener: SyncCompleteListener?,
    ) {
        // The listener reaches the sync manager only through the WeakReference made in
        // CardController.syncCards.
        CardInstanceProvider.getCardController(instance).syncCards(
            context,
            SyncType.PULL_TO_REFRESH,
            listener
        )
    }

    fun onCardClicked(
        context: Context,
        instance: SdkInstance,
        card: Card,
        widgetId: Int,
    ) = try {
        val properties = Properties()
        addCardProperties(card, properties)
        // -1 means no widget. For widgetId 5 the event carries moe_widget_id 5; for -1 the
        // attribute is left out.
        if (widgetId != -1) {
            properties.addAttribute("moe_widget_id", widgetId)
        }
        MoEAnalyticsHelper.trackEvent(
            context,
            "MOE_CARD_CLICKED",
            properties,
            instance.instanceMeta.instanceId
        )
        // The flags are set on the caller's own Card before the update job is queued, so the
        // caller and the job both see clicked true and isNewCard false. If tracking throws,
        // neither flag changes.
        card.metaData.campaignState.clicked = true
        card.metaData.isNewCard = false
        CardInstanceProvider.getCardController(instance).updateCampaignState(context, card)
    } catch (e: Throwable) {
        instance.logger.log(1, e) { "$tag trackCardClicked() : " }
    }

    fun onCardViewed(context: Context, instance: SdkInstance, card: Card) {
        CardInstanceProvider.getCardController(instance).showCard(context, card)
    }

    fun deleteCards(context: Context, instance: SdkInstance, cards: List<Card>) = try {
        // Deletion runs in the submitted runnable, so this returns before any card is removed. The
        // catch covers only the submission.
        instance.taskHandler.submitRunnable { deleteCardsTask(cards, context, instance) }
    } catch (t: Throwable) {
        instance.logger.log(1, t) { "$tag deleteCard() : " }
    }

    fun getCardCategories(context: Context, instance: SdkInstance): List<String> = try {
        CardInstanceProvider.getCardRepository(context, instance).getCategories()
    } catch (t: Throwable) {
        instance.logger.log(1, t) { "$tag getCardCategories() : " }
        emptyList()
    }

    /**
     * The active cards of the instance, as getAvailableCards delivers them, but read in place.
     */
    fun getCards(context: Context, instance: SdkInstance): List<Card> =
        CardInstanceProvider.getCardController(instance).getAllActiveCards(context)

    fun getCardForCategory(
        context: Context,
        instance: SdkInstance,
        category: String,
    ): CardData {
        // Declared outside the try so the error path can still return accessibility data that was
        // read before the failure.
        var accessibilityData: Map<String, AccessibilityData> = emptyMap()

        // Fetched outside the try, so an exception while getting the repository reaches the caller
        // instead of the empty fallback.
        val repository = CardInstanceProvider.getCardRepository(context, instance)
        try {
            accessibilityData = repository.getAccessibilityData()

            // A blank category such as "  " yields no cards but still carries the accessibility
            // data.
            if (category.isBlank()) {
                return CardData(CoreUtils.accountMetaForInstance(instance), emptyList(), accessibilityData)
            }

            val cardDto = repository.cardsByCategory(category)
            val cardList =
                CardParser(instance.logger)
                    .toCardList(cardDto)
            return CardData(CoreUtils.accountMetaForInstance(instance), cardList, accessibilityData)
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "$tag getCardForCategory() : " }
            return CardData(CoreUtils.accountMetaForInstance(instance), emptyList(), accessibilityData)
        }
    }

    fun getUnClickedCardCount(context: Context, instance: SdkInstance): UnClickedCountData =
        try {
            val count = CardInstanceProvider.getCardRepository(context, instance).getUnClickedCount()
            UnClickedCountData(
                CoreUtils.accountMetaForInstance(instance),
                count
            )
        } catch (e: Throwable) {
            instance.logger.log(1, e) { "$tag getUnClickedCardCount() : " }
            // A failure reports 0, which looks the same as having no unclicked cards.
            UnClickedCountData(
                CoreUtils.accountMetaForInstance(instance),
                0
            )
        }

    fun onInboxOpen(context: Context, instance: SdkInstance, listener: SyncCompleteListener?) {
        instance.logger.log { "$tag onInboxOpen() : " }
        MoEAnalyticsHelper.trackEvent(
            context,
            "MOE_CARD_INBOX_CLICKED",
            Properties(),
            instance.instanceMeta.instanceId
        )
        val controller = CardInstanceProvider.getCardController(instance)
        // Delivery is queued before the sync is requested, and both go to this instance's
        // controller.
        controller.deliverCards(context)
        controller.syncCards(context, SyncType.INBOX_OPEN, listener)
    }

    fun onInboxGoingToBackground(instance: SdkInstance) = try {
        instance.logger.log { "$tag onInboxGoingToBackground() : " }
        // Only the deletedCards set is emptied; the pendingCards that deleteCardsTask fills are
        // left as they are.
        CardInstanceProvider.getCardCache(instance).deletedCards.clear()
    } catch (e: Throwable) {
        instance.logger.log(1, e) { "$tag onInboxGoingToBackground() : " }
    }

    private fun deleteCardsTask(cards: List<Card>, context: Context, instance: SdkInstance) {
        try {
            // One try wraps the whole loop, so a failure on one card skips all later cards. Each
            // card is first deleted from the repository, then its id is added to pendingCards,
            // then its dismissal is tracked.
            cards.forEach { deletedCard ->
                CardInstanceProvider.getCardRepository(context, instance)
                    .deleteCardById(deletedCard.cardId)
                CardInstanceProvider.getCardCache(instance).pendingCards.add(deletedCard.cardId)
                trackCardDismissed(context, instance, deletedCard)
            }
        } catch (t: Throwable) {
            instance.logger.log(1, t) { "$tag deleteCard() : " }
        }
    }

    private fun trackCardDismissed(context: Context, instance: SdkInstance, card: Card) {
        val properties = Properties()
        addCardProperties(card, properties)
        MoEAnalyticsHelper.trackEvent(
            context,
            "MOE_CARD_DISMISSED",
            properties,
            instance.instanceMeta.instanceId
        )
    }
}
