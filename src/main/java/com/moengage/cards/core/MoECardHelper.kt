package com.moengage.cards.core

import android.content.Context
import com.moengage.cards.core.internal.CardHelperInternal
import com.moengage.cards.core.internal.CardInstanceProvider
import com.moengage.cards.core.listener.CardAvailableListener
import com.moengage.cards.core.listener.SyncCompleteListener
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.CardData
import com.moengage.cards.core.model.UnClickedCountData
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance

/**
 * MoECardHelper provides methods to access Cards functionality.
 */
@Suppress("Unused")
object MoECardHelper {

    /**
     * One CardHelperInternal is shared by every SDK instance. Each call passes the SdkInstance it
     * should act on.
     */
    private val cardHelper = CardHelperInternal()

    /**
     * Hands the sync listener to the cards of the default instance.
     *
     * @param syncListener The [SyncCompleteListener] which delivers the result.
     */
    fun syncCards(syncListener: SyncCompleteListener) {
        // With no default instance, the listener is dropped here without any callback.
        val instance = SdkInstanceManager.getDefaultInstance() ?: return
        CardInstanceProvider.getCardCache(instance).syncCompleteListener = syncListener
    }

    /**
     * Hands the sync listener to the cards of the given app's instance.
     *
     * @param appId of the desired sdk instance of the account.
     * @param syncListener is the callback which is to be triggered for the cards sync status.
     *
     * @see [syncCards].
     *
     */
    fun syncCardsForApp(appId: String, syncListener: SyncCompleteListener) {
        // An unknown appId drops the listener silently. refreshCardsForApp instead reports null
        // for the same case.
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        CardInstanceProvider.getCardCache(sdkInstance).syncCompleteListener = syncListener
    }

    /**
     * This should be called when a Card is clicked.
     *
     * @param card The Card Object that was clicked.
     */
    fun updateCardWidget(context: Context, card: Card, appWidgetId: Int) {
        // This records a click through onCardClicked. appWidgetId is passed through unchanged.
        val instance = SdkInstanceManager.getDefaultInstance() ?: return
        cardHelper.onCardClicked(context, instance, card, appWidgetId)
    }

    /**
     * This should be called when a Card is viewed.
     *
     * @param card The Card Object that was viewed.
     */
    fun onCardViewed(context: Context, card: Card) {
        val instance = SdkInstanceManager.getDefaultInstance() ?: return
        cardHelper.onCardViewed(context, instance, card)
    }

    /**
     * Removes the given card.
     *
     * @param card The Card Object that needs to be removed.
     */
    fun deleteCard(context: Context, card: Card) {
        val instance = SdkInstanceManager.getDefaultInstance() ?: return
        // The single card is wrapped in a one-element list because deleteCards takes a list.
        cardHelper.deleteCards(context, instance, listOf(card))
    }

    /**
     * Fetches the cards and notifies the listener with the result.
     *
     * @param listener The Listener which delivers the result.
     */
    fun getAvailableCards(context: Context, listener: CardAvailableListener) {
        val sdkInstance = SdkInstanceManager.getDefaultInstance()

        // Even with no default instance, the listener still gets exactly one callback, with a null
        // result.
        if (sdkInstance == null) {
            Logger.print(1) { fetchCardsErrorMessage() }
            // The null result is posted to the main-thread handler, so it arrives on the main
            // thread after this method returns.
            GlobalResources.getMainThreadHandler().post {
                deliverNullCards(listener)
            }
            return
        }

        CardInstanceProvider.getCardController(sdkInstance)
            .fetchCards(context, listener)
    }

    /**
     * This method fetches the cards for the given app.
     *
     * @return The list of the cards.
     */
    fun getCardList(context: Context, appId: String): List<Card> {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId)
        // An unknown appId yields an empty list rather than null.
        return if (sdkInstance == null) {
            emptyList()
        } else {
            cardHelper.getCards(context, sdkInstance)
        }
    }

    /**
     * This method fetches the card categories for the given app.
     *
     * @return The list of the categories.
     */
    fun getCardCategoriesForApp(context: Context, appId: String): List<String> {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return emptyList()
        return cardHelper.getCardCategories(context, sdkInstance)
    }

    /**
     * This method fetches the card data for a category in the provided app for multi-instance.
     *
     * @return The card data of the category.
     */
    fun getCategoryData(context: Context, category: String, appId: String): CardData? {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId)
        // An unknown appId yields null instead of category data.
        return if (sdkInstance == null) {
            null
        } else {
            cardHelper.getCardForCategory(context, sdkInstance, category)
        }
    }

    /**
     * This method fetches the un-clicked card count for cards.
     *
     * @return UnClickedCardCount An object which has unClicked count, clicked count
     * and total cards
     */
    fun getUnClickedCount(context: Context): UnClickedCountData? {
        // A null return here means there is no default instance.
        val instance = SdkInstanceManager.getDefaultInstance() ?: return null
        return cardHelper.getUnClickedCardCount(context, instance)
    }

    /**
     * This method fetches the un-clicked card count for cards.
     *
     * @return UnClickedCardCount An object which has unClicked count, clicked count
     * and total cards
     */
    fun getUnClickedCountForApp(context: Context, appId: String): UnClickedCountData? {
        val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return null
        return cardHelper.getUnClickedCardCount(context, instance)
    }

    /**
     * This method checks if cards feature is enabled for the inbox
     *
     * @return boolean if cards feature enabled or not.
     */
    fun isCardsEnabledForApp(context: Context, appId: String): Boolean {
        // An unknown appId reports the cards module as disabled.
        val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return false
        return isCardsEnabled(context, instance)
    }

    /**
     * This method should be called when the MoEInboxActivity is open.
     */
    fun onInboxOpen(context: Context, listener: SyncCompleteListener) {
        val inboxInstance = SdkInstanceManager.getDefaultInstance()

        // Here the null result is delivered synchronously on the caller's thread, unlike
        // getAvailableCards, which posts it.
        if (inboxInstance == null) {
            Logger.print(1) { getInboxOpenErrorMessage() }
            listener.onSyncComplete(null)
            return
        }
        cardHelper.onInboxOpen(context, inboxInstance, listener)
    }

    /**
     * This method should be called when the MoEInboxActivity is open.
     * In a multi-instance method.
     */
    fun onInboxOpenForApp(context: Context, appId: String, listener: SyncCompleteListener) {
        val inboxInstance = SdkInstanceManager.getInstanceForAppId(appId)

        // The caller's thread receives the null result directly, before this method returns.
        if (inboxInstance == null) {
            Logger.print(1) { getInboxOpenFailureMessage() }
            listener.onSyncComplete(null)
            return
        }
        cardHelper.onInboxOpen(context, inboxInstance, listener)
    }

    /**
     * This method should be called when the MoEInboxActivity goes to background.
     */
    fun clearCards(context: Context) {
        // Only the instance is passed on. The context argument is not forwarded.
        val instance = SdkInstanceManager.getDefaultInstance() ?: return
        cardHelper.onInboxGoingToBackground(instance)
    }

    /**
     * This is the per-app form of clearCards. An unknown appId does nothing.
     */
    fun clearCardsForApp(context: Context, appId: String) {
        val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        cardHelper.onInboxGoingToBackground(instance)
    }

    /**
     * This method should be called for refreshing the cards.
     */
    fun refreshCardsForApp(context: Context, appId: String, listener: SyncCompleteListener) {
        val cardManager = SdkInstanceManager.getInstanceForAppId(appId)
        // On an unknown appId, the null result is posted to the main thread rather than delivered
        // inline.
        if (cardManager != null) {
            cardHelper.onPullToRefresh(context, cardManager, listener)
        } else {
            Logger.print(1) { getRefreshErrorMessage() }
            GlobalResources.getMainThreadHandler().post { deliverNullSyncResult(listener) }
        }
    }

    /**
     * Module enablement is read from the repository tied to this context and instance.
     */
    private fun isCardsEnabled(context: Context, sdkInstance: SdkInstance): Boolean =
        CardInstanceProvider.getCardRepository(context, sdkInstance)
            .isModuleEnabled()

    private fun fetchCardsErrorMessage(): String = "CardsCore_3.2.0_MoECardHelper" +
        " fetchCards() : Instance not found"

    /**
     * Gives the listener a null sync result when no instance can serve the request.
     */
    private fun deliverNullSyncResult(listener: SyncCompleteListener) {
        listener.onSyncComplete(null)
    }

    /**
     * Gives the listener null cards when no default instance exists.
     */
    private fun deliverNullCards(listener: CardAvailableListener) {
        listener.onCardAvailable(null)
    }

    private fun getInboxOpenErrorMessage(): String =
        "CardsCore_3.2.0_MoECardHelper onInboxOpen() :" +
            " Instance not found"
    private fun getInboxOpenFailureMessage(): String =
        "CardsCore_3.2.0_MoECardHelper onInboxOpen() : " +
            "Instance not found"
    private fun getRefreshErrorMessage(): String =
        "CardsCore_3.2.0_MoECardHelper onRefresh() : Instance not found"
}
