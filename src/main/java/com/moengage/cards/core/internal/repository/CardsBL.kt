package com.moengage.cards.core.internal.repository

import android.content.Context
import com.moengage.cards.core.internal.CardInstanceProvider
import com.moengage.cards.core.internal.UtilsKt
import com.moengage.cards.core.model.Card
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.TimeUtilsKt

internal class CardsBL(
    private val sdkInstance: SdkInstance
) {

    private val logTag = "CardsCore_3.2.0_CardsBL"

    /**
     * Synchronize the database with card from previous synchronization.
     */
    fun syncData(context: Context) {
        try {
            Logger.e(sdkInstance.d, 0, null, null, { "$logTag syncData() : " }, 7, null)
            val localRepository = CardInstanceProvider.a.d(context, sdkInstance)
            localRepository.N0()
            localRepository.M0()
        } catch (t: Throwable) {
            Logger.e(sdkInstance.d, 1, t, null, { "$logTag syncData() : " }, 4, null)
        }
    }

    /**
     * Updates/Adds the card tracker object for the given card.
     */
    fun updateCardState(context: Context, card: Card) {
        try {
            Logger.e(sdkInstance.d, 0, null, null, { "$logTag updateCardState() : $card" }, 7, null)
            CardInstanceProvider.a.d(context, sdkInstance).l(card.a(), card.c().a(), card.c().f(), card.c().b())
        } catch (t: Throwable) {
            Logger.e(sdkInstance.d, 1, t, null, { "$logTag updateCardState() : " }, 4, null)
        }
    }

    /**
     * Unlike the other entry points, this has no try/catch, so exceptions from the cache or the
     * counters reach the caller.
     */
    fun onCardShown(context: Context, card: Card) {
        Logger.e(sdkInstance.d, 0, null, null, { "$logTag onCardShown() : Card $card" }, 7, null)
        val cardCache = CardInstanceProvider.a.a(sdkInstance)

        // A card is counted once while its id stays in this set. Later calls return before any
        // count, timestamp or event changes.
        if (cardCache.d().contains(card.a())) {
            // already counted as shown
            return
        }

        // Both counters sit on the same state object, and each counted show adds exactly one to
        // each.
        val localCountState = card.c().a()
        localCountState.h(localCountState.c() + 1L)
        val totalCountState = card.c().a()
        totalCountState.i(totalCountState.d() + 1L)

        // -1 marks an unset value, so timestamps are written only on the first counted show and
        // kept on later ones.
        if (card.c().a().b() == -1L) {
            updateCardTimestamps(card)
        }
        // The id is recorded before persisting. A failure inside updateCardState is caught there,
        // so the card stays marked and the impression is still tracked.
        cardCache.d().add(card.a())
        cardCache.a().add(card.a())
        updateCardState(context, card)

        trackCardImpression(context, card)
    }

    private fun trackCardImpression(context: Context, card: Card) {
        val properties = Properties()
        UtilsKt.c(card, properties)
        properties.p()
        MoEAnalyticsHelper.a.H(context, "MOE_CARD_IMPRESSION", properties, sdkInstance.c().a())
    }

    private fun updateCardTimestamps(card: Card) {
        card.c().a().g(TimeUtilsKt.c())
        // The second value is stored only when the other field is set (not -1). It is the new
        // timestamp plus that field, e.g. 1,000 + 3,600 stores 4,600.
        if (card.c().c().b() != -1L) {
            card.c().g(
                    (card.c().a().b() + card.c().c().b())
            )
        }
    }

    /**
     * Handle logout request: runs the repository's pending work, clears the stored card data
     * and then the in-memory card cache.
     */
    fun onLogout(context: Context) {
        try {
            Logger.e(sdkInstance.d, 0, null, null, { "$logTag onLogout() : " }, 7, null)
            val localRepository = CardInstanceProvider.a.d(context, sdkInstance)
            localRepository.N0()
            localRepository.M0()
            // The repository is cleared before the cache. If any repository step throws, the catch
            // skips the cache clears as well.
            localRepository.c()

            with(CardInstanceProvider.a.a(sdkInstance)) {
                b().clear()
                a().clear()
                d().clear()
            }
        } catch (t: Throwable) {
            Logger.e(sdkInstance.d, 1, t, null, { "$logTag onLogout() : " }, 4, null)
        }

    }

    fun clearData(context: Context) {
        try {
            Logger.e(sdkInstance.d, 0, null, null, { "$logTag clearData() : " }, 7, null)
            // Same clearing as onLogout, without the two repository steps that run before it.
            CardInstanceProvider.a.d(context, sdkInstance).c()

            with(CardInstanceProvider.a.a(sdkInstance)) {
                b().clear()
                a().clear()
                d().clear()
            }

        } catch (t: Throwable) {
            Logger.e(sdkInstance.d, 1, t, null, { "$logTag clearData() : " }, 4, null)
        }
    }

    /**
     * Tracks delivery for the stored cards that are new and can currently be shown.
     */
    fun trackCardDelivered(context: Context) {
        try {
            Logger.e(sdkInstance.d, 0, null, null, { "$logTag trackCardDelivered() : " }, 7, null)
            val localRepository = CardInstanceProvider.a.d(context, sdkInstance)
            val newCards = localRepository.P()

            if (newCards.isEmpty()) {
                return
            }

            val newCardsMeta = CardParser(sdkInstance.d).j(newCards)
            val evaluator = Evaluator(sdkInstance.d)
            val currentTime = TimeUtilsKt.b()

            // An exception for any card ends the whole loop, and the remaining cards are not
            // reported in this call.
            newCardsMeta.forEach { cardMeta ->
                if (cardMeta.j() && evaluator.canShowCard(cardMeta, currentTime)) {
                    val properties = Properties()
                    UtilsKt.d(cardMeta.h(), cardMeta.d(), properties)
                    properties.p()
                    MoEAnalyticsHelper.a.H(context, "MOE_CARD_DELIVERED", properties, sdkInstance.c().a())
                    // This runs only after the delivery event call has returned for this card.
                    localRepository.z(cardMeta.c(), false)
                }
            }

        } catch (t: Throwable) {
            Logger.e(sdkInstance.d, 1, t, null, { "$logTag trackCardDelivered() : " }, 4, null)
        }
    }
}
