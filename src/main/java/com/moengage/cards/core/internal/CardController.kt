/*
 * Routes card actions for one SDK instance into background jobs and a single sync manager.
 * registerObservers adds user-state and app-state observers to Notifier once. App open, explicit
 * syncs and fetchCards all go through the same CardSyncManager held by the controller. Card shown,
 * delivery and campaign-state updates each build a new CardsBL inside a Job on the instance's
 * taskHandler. Going to background flushes deleted cards, and flushes stats once the sync interval
 * has elapsed. Repositories and caches are looked up through CardInstanceProvider on each call.
 */
package com.moengage.cards.core.internal

import android.content.Context
import com.moengage.cards.core.internal.observers.CardAppStateObserver
import com.moengage.cards.core.internal.observers.CardUserStateObserver
import com.moengage.cards.core.internal.repository.CardParser
import com.moengage.cards.core.internal.repository.CardsBL
import com.moengage.cards.core.internal.repository.Evaluator
import com.moengage.cards.core.listener.CardAvailableListener
import com.moengage.cards.core.listener.SyncCompleteListener
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.CardData
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.Notifier
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.currentSeconds
import java.lang.ref.WeakReference

/**
 * The `CardController` class manages most of the user interaction actions, like sync cards, card shown etc.
 *
 * @property sdkInstance `SdkInstance` associated with this instance of `CardController`
 */
@Suppress("TooManyFunctions")
internal class CardController(
    private val sdkInstance: SdkInstance,
) {
    private val tag = "CardsCore_3.2.0_CardController"

    /**
     * Both observers stay null until registerObservers creates them; a non-null value means that
     * observer was already added to Notifier for this instance.
     */
    private var userStateObserver: CardUserStateObserver? = null
    private var appStateObserver: CardAppStateObserver? = null

    /**
     * One sync manager per controller, shared by syncCards and fetchCards, so every sync for this
     * instance passes through the same object.
     */
    private val syncManager = CardSyncManager(sdkInstance)

    /**
     * The lock on the controller plus the null checks mean repeated or concurrent calls add each
     * observer at most once; only the first call's context reaches the observers.
     */
    fun registerObservers(context: Context) = synchronized(this) {
        sdkInstance.logger.log { "$tag initialise() : Initialising Controller for instance" }
        if (userStateObserver == null) {
            val observer = CardUserStateObserver(
                context,
                sdkInstance
            )
            userStateObserver = observer
            Notifier.addUserStateObserver(sdkInstance, observer)
        }
        if (appStateObserver == null) {
            val observer = CardAppStateObserver(
                context,
                sdkInstance
            )
            appStateObserver = observer
            Notifier.addAppStateObserver(sdkInstance, observer)
        }
    }

    fun onAppOpen(context: Context) {
        sdkInstance.logger.log { "$tag onAppOpen() : " }
        // App-open syncs report to the listener kept in this instance's CardCache, which may be
        // null.
        val syncCompleteListener = CardInstanceProvider.getCardCache(sdkInstance).syncCompleteListener
        syncCards(context, SyncType.APP_OPEN, syncCompleteListener)
    }

    /**
     * If the account is disabled, nothing is queued. Otherwise two separate jobs are queued. Any
     * throw while getting the repository or queueing is logged, not raised.
     */
    fun onAppBackground(context: Context) = try {
        val cardRepository = CardInstanceProvider.getCardRepository(context, sdkInstance)
        if (!cardRepository.isAccountEnabled()) {
            sdkInstance.logger.log { "$tag onAppBackground() : SDK disabled." }
        } else {
            sdkInstance.taskHandler.execute(Job("CARDS_SYNC_DELETED_CARDS_TASK", true) {
                cardRepository.flushDeletedCards()
            })

            sdkInstance.taskHandler.execute(Job("CARDS_SYNC_STATS_TASK", true) {
                syncStatsIfRequired(context)
            })
        }
    } catch (e: Throwable) {
        sdkInstance.logger.log(1, e) { "$tag onAppBackground() : " }
    }

    fun syncCards(
        context: Context,
        syncType: SyncType,
        syncCompleteListener: SyncCompleteListener? = null,
        userStateData: UserStateData? = null,
    ) {
        sdkInstance.logger.log {
            "$tag syncCards() : Will attempt to sync cards, sync type: $syncType"
        }
        // The WeakReference keeps the sync from holding the listener: one the caller does not keep
        // elsewhere can be collected before the sync ends, and a null listener becomes an empty
        // reference.
        syncManager.syncCards(
            context,
            syncType,
            userStateData,
            WeakReference(syncCompleteListener),
        )
    }

    fun showCard(context: Context, card: Card) {
        sdkInstance.taskHandler.submit(Job("CARDS_SHOWN_TASK", false) {
            CardsBL(sdkInstance).onCardShown(context, card)
        })
    }

    fun refreshCardsState(context: Context) {
        CardsBL(sdkInstance).onLogout(context)
    }

    /**
     * Runs CardsBL.syncData and then CardsBL.clearData, in that order, on the calling thread.
     */
    fun resetCards(context: Context) {
        clearInboxCards(context)
        cleanUpExpiredCards(context)
    }

    /**
     * Stats are flushed only when Evaluator says the userActivity interval has passed between the
     * stored last open time and now in seconds; errors are logged and swallowed.
     */
    private fun syncStatsIfRequired(context: Context) = try {
        val cardRepository = CardInstanceProvider.getCardRepository(context, sdkInstance)

        val canSyncStats = Evaluator(sdkInstance.logger).isSyncIntervalElapsed(
            cardRepository.getLastOpenTime(),
            cardRepository.getSyncInterval().userActivity,
            currentSeconds(),
        )
        if (canSyncStats) {
            cardRepository.flushCardStats()
        } else {
            sdkInstance.logger.log {
                "$tag syncStatsIfRequired() : Will not sync stats now"
            }
        }
    } catch (e: Throwable) {
        sdkInstance.logger.log(1, e) { "$tag syncStatsIfRequired() : " }
    }

    fun clearInboxCards(context: Context) {
        CardsBL(sdkInstance).syncData(context)
    }

    fun deliverCards(context: Context) {
        sdkInstance.taskHandler.submit(
            Job(
                "CARD_DELIVERY_TASK",
                true
            ) {
                CardsBL(sdkInstance).trackCardDelivered(context)
            }
        )
    }

    /**
     * On the click path the card is already marked clicked and not new, so this job stores the
     * state already set on the passed object.
     */
    fun updateCampaignState(context: Context, card: Card) {
        sdkInstance.taskHandler.execute(
            Job(
                CARDS_UPDATE_CAMPAIGN_STATE_TASK,
                false
            ) {
                CardsBL(sdkInstance).updateCardState(context, card)
            }
        )
    }

    /**
     * Cards that arrived with an inbox-open sync are reported as delivered, like the stored ones
     * when the inbox opened.
     */
    fun onInboxOpenSyncComplete(context: Context) {
        deliverCards(context)
    }

    fun cleanUpExpiredCards(context: Context) {
        CardsBL(sdkInstance).clearData(context)
    }

    /**
     * In one job the INBOX_OPEN sync is called first and the cards and accessibility data are read
     * after it returns. The listener is posted to the main thread handler, so it runs on the main
     * thread.
     */
    fun fetchCards(context: Context, cardAvailableListener: CardAvailableListener) {
        sdkInstance.taskHandler.execute(Job(CARDS_FETCH_JOB, true) {
            syncManager.fetchUserIdentitiesAndSyncCards(context, SyncType.INBOX_OPEN, null)
            val cards = getAllActiveCards(context)
            val accessibilityData =
                CardInstanceProvider.getCardRepository(context, sdkInstance).getAccessibilityData()
            GlobalResources.getMainThreadHandler().post {
                cardAvailableListener.onCardAvailable(
                    CardData(
                        CoreUtils.accountMetaForInstance(sdkInstance),
                        cards,
                        accessibilityData
                    )
                )
            }
        })
    }

    /**
     * Read or parse failures give an empty list, so callers such as fetchCards and getCards cannot
     * tell an error from having no active cards.
     */
    fun getAllActiveCards(context: Context): List<Card> = try {
        val cardDto =
            CardInstanceProvider.getCardRepository(context, sdkInstance).getActiveCards()
        CardParser(sdkInstance.logger).toCardList(cardDto)
    } catch (t: Throwable) {
        sdkInstance.logger.log(1) { "$tag getAllActiveCards(): " }
        emptyList()
    }

    companion object {
        internal const val CARDS_FETCH_JOB = "CARDS_FETCH_JOB"
        internal const val CARDS_UPDATE_CAMPAIGN_STATE_TASK = "CARDS_UPDATE_CAMPAIGN_STATE_TASK"
    }
}
