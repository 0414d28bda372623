package com.moengage.cards.core.internal

import android.content.Context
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
        CardInstanceProvider.getCardController(instance).syncCards(
            context,
            SyncType.PULL_TO_REFRESH,
            listener
        )
    }

    /**
     * Any failure is logged under the trackCardClicked tag and swallowed.
     */
    fun onCardClicked(
        context: Context,
        instance: SdkInstance,
        card: Card,
        widgetId: Int,
    ) = try {
        val properties = Properties()
        addCardProperties(card, properties)
        // -1 means no widget; moe_widget_id is added only for a real id.
        if (widgetId != -1) {
            properties.e("moe_widget_id", widgetId)
        }
        MoEAnalyticsHelper.H(
            context,
            "MOE_CARD_CLICKED",
            properties,
            instance.c().a()
        )
        // The flags are set after the click event is built and before updateCampaignState, so the
        // stored state records the card as clicked and no longer new.
        card.metaData.uiMetadata.setClicked(true)
        card.metaData.setNewFlag(false)
        CardInstanceProvider.getCardController(instance).updateCampaignState(context, card)
    } catch (e: Throwable) {
        Logger.e(instance.d, 1, e, null, { "$tag trackCardClicked() : " }, 4, null)
    }

    fun deleteCard(context: Context, instance: SdkInstance, card: Card) {
        CardInstanceProvider.getCardController(instance).showCard(context, card)
    }

    /**
     * Only the submission is guarded here; deleteCardsTask catches its own failures.
     */
    fun deleteCards(context: Context, instance: SdkInstance, cards: List<Card>) = try {
        instance.e().a { deleteCardsTask(cards, context, instance) }
    } catch (t: Throwable) {
        Logger.e(instance.d, 1, t, null, { "$tag deleteCard() : " }, 4, null)
    }

    fun getCardCategories(context: Context, instance: SdkInstance): List<String> = try {
        CardInstanceProvider.getCardRepository(context, instance).getCategories()
    } catch (t: Throwable) {
        Logger.e(instance.d, 1, t, null, { "$tag getCardCategories() : " }, 4, null)
        emptyList()
    }

    fun getCardForCategory(
        context: Context,
        instance: SdkInstance,
        category: String,
    ): CardData {
        // Starts empty so the catch block can still return it. If it was read before a later step
        // failed, the fetched value is kept.
        var accessibilityData: Map<String, Any> = emptyMap()

        val repository = CardInstanceProvider.getCardRepository(context, instance)
        try {
            accessibilityData = repository.getAccessibilityData()

            // A blank category returns no cards without querying the repository.
            if (category.isBlank()) {
                return CardData(CoreUtils.M(instance), emptyList(), accessibilityData)
            }

            val cardDto = repository.cardsByCategory(category)
            val cardList =
                CardParser(instance.d)
                    .toCardList(cardDto)
            return CardData(CoreUtils.M(instance), cardList, accessibilityData)
        } catch (t: Throwable) {
            Logger.e(instance.d, 1, t, null, { "$tag getCardForCategory() : " }, 4, null)
            return CardData(CoreUtils.M(instance), emptyList(), accessibilityData)
        }
    }

    fun getUnClickedCardCount(context: Context, instance: SdkInstance): UnClickedCountData =
        try {
            val count = CardInstanceProvider.getCardRepository(context, instance).getUnClickedCount()
            UnClickedCountData(
                CoreUtils.M(instance),
                count
            )
        } catch (e: Throwable) {
            Logger.e(instance.d, 1, e, null, { "$tag getUnClickedCardCount() : " }, 4, null)
            // On failure the count is reported as zero, not as an error.
            UnClickedCountData(
                CoreUtils.M(instance),
                0
            )
        }

    fun onInboxOpen(context: Context, instance: SdkInstance, listener: SyncCompleteListener?) {
        Logger.e(instance.d, 0, null, null, { "$tag onInboxOpen() : " }, 7, null)
        MoEAnalyticsHelper.H(
            context,
            "MOE_CARD_INBOX_CLICKED",
            Properties(),
            instance.c().a()
        )
        val controller = CardInstanceProvider.getCardController(instance)
        // Delivery is queued before the sync starts.
        controller.deliverCards(context)
        controller.syncCards(context, SyncType.INBOX_OPEN, listener)
    }

    fun onInboxGoingToBackground(instance: SdkInstance) = try {
        Logger.e(instance.d, 0, null, null, { "$tag onInboxGoingToBackground() : " }, 7, null)
        // Only the in-memory deletedCards set is cleared; stored data is untouched.
        CardInstanceProvider.getCardCache(instance).deletedCards.clear()
    } catch (e: Throwable) {
        Logger.e(instance.d, 1, e, null, { "$tag onInboxGoingToBackground() : " }, 4, null)
    }

    private fun deleteCardsTask(cards: List<Card>, context: Context, instance: SdkInstance) {
        try {
            // Each card is deleted, then its id goes into pendingCards, then a dismissal is
            // tracked. An exception stops the loop, and cards already handled stay deleted.
            cards.forEach { deletedCard ->
                CardInstanceProvider.getCardRepository(context, instance)
                    .deleteCardById(deletedCard.cardId)
                CardInstanceProvider.getCardCache(instance).pendingCards.add(deletedCard.cardId)
                trackCardDismissed(context, instance, deletedCard)
            }
        } catch (t: Throwable) {
            Logger.e(instance.d, 1, t, null, { "$tag deleteCard() : " }, 4, null)
        }
    }

    /**
     * Dismissal uses the same card properties as a click, so both events describe a card the same
     * way.
     */
    private fun trackCardDismissed(context: Context, instance: SdkInstance, card: Card) {
        val properties = Properties()
        addCardProperties(card, properties)
        MoEAnalyticsHelper.H(
            context,
            "MOE_CARD_DISMISSED",
            properties,
            instance.c().a()
        )
    }
}
