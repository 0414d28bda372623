package com.moengage.cards.core.internal

import android.content.Context
import com.moengage.cards.core.listener.SyncCompleteListener
import com.moengage.cards.core.model.SyncCompleteData
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.data.createIdentifiersJson
import com.moengage.core.internal.data.toIdentifiersJson
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.utils.getAccountMeta
import com.moengage.core.internal.utils.runCallback
import java.lang.ref.WeakReference
import kotlinx.serialization.json.JsonObject

/**
 * Handles synching of cards from the server with the local persistence.
 * Allows only one Sync process at once.
 */
internal class CardSyncManager(private val sdkInstance: SdkInstance) {

    /**
     * Fixed log prefix for every message from this class.
     */
    private val tag = "CardsCore_3.2.0_CardSyncManager"

    private var syncInProgress: Boolean = false

    private val pendingImmediateSyncs = ArrayList<Pair<UserStateData, WeakReference<SyncCompleteListener>?>>()

    private var previouslySyncedUid: String? = null

    private var userIdentities: Map<String, Any?> = emptyMap()

    /**
     * Triggers a sync call to fetch cards from the server and sync with the persistence.
     *
     * @param context An instance of the current context.
     * @param userStateData Current user State Data in the event of IMMEDIATE sync.
     * @param syncCompleteListener listener to notify Cards module about completion of sync call.
     */
    fun syncCards(
        context: Context,
        syncType: SyncType,
        userStateData: UserStateData?,
        syncCompleteListener: WeakReference<SyncCompleteListener>?,
    ) {
        sdkInstance.logger.log {
            "$tag syncCards(): syncType: $syncType, userStateData: $userStateData"
        }
        // The lock is the class object, so it is shared by every instance. It only covers the
        // check and update of the sync state here; the submitted jobs run outside it.
        synchronized(CardSyncManager::class.java) {
            if (syncType == SyncType.IMMEDIATE && userStateData != null) {
                // In case of immediate sync, we must check if the same sync is on the way.
                // To ensure network calls are not made in case the sync is already in progress.
                if (syncInProgress) {
                    // Sync is in progress: add the sync to pending queue,
                    // it'll be processed when the pending syncs are triggered.
                    sdkInstance.logger.log(4) {
                        "$tag syncCards(): Sync already in progress, adding to pendingImmediateSyncs"
                    }
                    // Queued entries keep their own user state and listener and are drained first
                    // in, first out by triggerPendingSync.
                    pendingImmediateSyncs.add(Pair(userStateData, syncCompleteListener))
                    sdkInstance.logger.log(4) {
                        "$tag syncCards(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}"
                    }
                    return
                } else if (!shouldTriggerImmediateSync(userStateData)) {
                    // check for changes in user identifiers
                    sdkInstance.logger.log(4) {
                        "$tag syncCards(): user identifiers are unchanged, cancelling sync with $syncType"
                    }
                    sdkInstance.taskHandler.submit(
                        Job("CARDS_SYNC_TASK", true) {
                            triggerPendingSync(context, syncType)
                        },
                    )
                    return
                }

                sdkInstance.logger.log(4) {
                    "$tag syncCards(): triggering cards sync"
                }
                // Set before the job is submitted, so a second IMMEDIATE call arriving before this
                // job runs is queued instead of starting another request.
                syncInProgress = true
                sdkInstance.taskHandler.submit(
                    Job("CARDS_SYNC_TASK", true) {
                        syncCardsWithIdentifiers(context, syncType, syncCompleteListener, userStateData.toIdentifiersJson())
                    },
                )
            } else {
                // This path does not check syncInProgress, so it always submits a new sync. It is
                // taken for non-IMMEDIATE types and for IMMEDIATE calls without user state.
                syncInProgress = true
                sdkInstance.taskHandler.submit(
                    Job("CARDS_SYNC_TASK", true) {
                        // Fetch user identities and trigger the sync.
                        fetchUserIdentitiesAndSyncCards(context, syncType, syncCompleteListener)
                    },
                )
            }
        }
    }

    fun fetchUserIdentitiesAndSyncCards(
        context: Context,
        syncType: SyncType,
        syncCompleteListener: WeakReference<SyncCompleteListener>?,
    ) {
        sdkInstance.logger.log(4) {
            "$tag fetchUserIdentitiesAndSyncCards():"
        }
        // The identities and uid stored here are the baseline that shouldTriggerImmediateSync
        // compares against. Only this path updates them.
        userIdentities = CoreInternalHelper.getUserIdentities(context, sdkInstance)
        sdkInstance.logger.log(4) {
            "$tag fetchUserIdentitiesAndSyncCards(): user identity: $userIdentities"
        }

        previouslySyncedUid = CoreInternalHelper.getUserUniqueId(context, sdkInstance)
        sdkInstance.logger.log(4) {
            "$tag fetchUserIdentitiesAndSyncCards(): previouslySyncedUID: $previouslySyncedUid"
        }
        syncCardsWithIdentifiers(
            context,
            syncType,
            syncCompleteListener,
            buildIdentifiersJson(
                previouslySyncedUid,
                userIdentities,
            ),
        )
    }

    /**
     * Fetches all types of cards from server and syncs with the persistence.
     */
    private fun syncCardsWithIdentifiers(
        context: Context,
        syncType: SyncType,
        syncCompleteListener: WeakReference<SyncCompleteListener>?,
        identifiers: JsonObject,
    ) {
        sdkInstance.logger.log {
            "$tag syncCards(): syncType: $syncType, identifiers: $identifiers"
        }
        val hasNewUpdates = fetchCardsFromServer(context, syncType, identifiers)
        // The listener is always notified, even after a failed request, with hasNewUpdates false
        // in that case.
        notifySyncComplete(syncCompleteListener, syncType, hasNewUpdates)

        // Trigger the pending sync calls.
        triggerPendingSync(context, syncType)
    }

    /**
     * Determines whether the sync call should be triggered for the incoming user state data.
     * @param userStateData provided to perform sync call.
     * @return true if sync must be scheduled.
     */
    private fun shouldTriggerImmediateSync(userStateData: UserStateData): Boolean {
        sdkInstance.logger.log(4) { "$tag shouldTriggerImmediateSync(): userStateData: $userStateData" }

        // Until fetchUserIdentitiesAndSyncCards has run, the baseline is a null uid and an empty
        // map, so any non-null uid counts as a change.
        val currentIdentifiers = userStateData.getState().getMap("identities")
        val currentUID = userStateData.getState().getString("uid")

        sdkInstance.logger.log(4) { "$tag shouldTriggerImmediateSync(): currentIdentifiers: $currentIdentifiers, currentUID: $currentUID" }

        // Check for changes in user identifiers against the last synced values
        return currentUID != previouslySyncedUid || currentIdentifiers != userIdentities
    }

    /**
     * Takes one pending entry per call. syncCardsWithIdentifiers calls back into this method, so
     * the queue drains one entry after another. Pending entries store no sync type and run with
     * the type passed in here.
     */
    private fun triggerPendingSync(context: Context, syncType: SyncType) {
        try {
            sdkInstance.logger.log { "$tag triggerPendingSync(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}" }
            val pendingSync = synchronized(CardSyncManager::class.java) {
                if (pendingImmediateSyncs.isNotEmpty()) {
                    pendingImmediateSyncs.removeAt(0)
                } else {
                    // Cleared only once the queue is empty, so one flag covers the whole chain of
                    // queued syncs.
                    syncInProgress = false
                    null
                }
            }
            if (pendingSync != null) {
                syncCardsWithIdentifiers(
                    context = context,
                    syncType = syncType,
                    syncCompleteListener = pendingSync.second,
                    identifiers = pendingSync.first.toIdentifiersJson(),
                )
            }
        } catch (ignore: Throwable) {
            // Errors are logged here and not rethrown out of the background job.
            sdkInstance.logger.log(1, ignore) { "$tag triggerPendingSync(): " }
        }
    }

    /**
     * Fetches cards from the server using the provided [identifiers] to process network request.
     * Checks for any new update to cards from the server.
     */
    fun fetchCardsFromServer(
        context: Context,
        syncType: SyncType,
        identifiers: JsonObject,
    ): Boolean {
        return try {
            // Any throw from the repository skips the steps below, so cards are marked synced only
            // after a completed request.
            val cardRepo = CardInstanceProvider.getCardRepository(context, sdkInstance)
            val hasNewUpdates = cardRepo.syncCards(syncType, identifiers)

            val cardCache = CardInstanceProvider.getCardCache(sdkInstance)
            // Marked synced even when the server reports no new updates.
            cardCache.hasCardsSynced = true

            // The inbox-open hook runs only after a successful INBOX_OPEN sync.
            if (syncType == SyncType.INBOX_OPEN) {
                CardInstanceProvider.getCardController(sdkInstance).onInboxOpenSyncComplete(context)
            }
            hasNewUpdates
        } catch (error: Throwable) {
            // A disabled account or SDK is logged without a stack trace. Every failure returns
            // false.
            if (error is NetworkRequestDisabledException) {
                sdkInstance.logger.log(1) { "$tag fetchCardsFromServer() : Account or SDK Disabled." }
            } else {
                sdkInstance.logger.log(1, error) { "$tag fetchCardsFromServer() : " }
            }
            false
        }
    }

    private fun buildIdentifiersJson(uuid: String?, identifiers: Map<String, Any?>): JsonObject {
        return createIdentifiersJson(uuid, identifiers, null)
    }

    private fun notifySyncComplete(
        syncCompleteListener: WeakReference<SyncCompleteListener>?,
        syncType: SyncType,
        hasNewUpdates: Boolean,
    ) {
        sdkInstance.logger.log { "$tag notifySyncComplete(): syncType: $syncType, hasNewUpdates:$hasNewUpdates" }
        // The listener is held weakly. If it has already been collected, no callback is made.
        syncCompleteListener?.get()?.let {
            runCallback { it.onSyncComplete(SyncCompleteData(sdkInstance.getAccountMeta(), syncType, hasNewUpdates)) }
        }
    }
}
