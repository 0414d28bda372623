/*
 * Records clicks on universal links that carry a moeq query parameter and reports them to the
 * server in the background. handleIntent queues processIntent as a job, which stores the click and
 * starts a sync. The sync sends stored clicks in batches of 100, deletes each one that succeeds
 * and stops at the first failure. A failure updates the click's retry count and reasons and
 * schedules another sync 180 to 300 seconds later on a retry executor. onAppBackground shuts that
 * executor down and syncs at once, and getInstance keeps one handler per instance id.
 */
package com.moengage.campaigns.core.internal.ulink

import android.content.Context
import android.net.Uri
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickDebugMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkParams
import com.moengage.campaigns.core.internal.repository.CampaignsCoreRepository
import com.moengage.core.MoEAppStateHelper
import com.moengage.core.internal.executor.ExecutorServiceType
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.executor.c
import com.moengage.core.internal.global.GlobalCache
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import com.moengage.core.internal.serializers.b
import com.moengage.core.internal.utils.CoreUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonArray

/**
 * Handler class for universal link click tracking
 */
internal class UniversalLinkClickHandler private constructor(private val sdkInstance: SdkInstance) {

    private val tag = "CAMPAIGNS_CORE_1.3.0_UniversalLinkClickHandler"

    /**
     * Created lazily by scheduleRetry and shut down by onAppBackground; scheduleRetry builds a new
     * one whenever it is null or already shut down.
     */
    private var retryExecutor: ScheduledExecutorService? = null

    /**
     * Tracks universal links clicked by user
     *
     * @param context [Context]
     * @param intentMetaData [IntentMetaData]
     */
    fun handleIntent(context: Context, intentMetaData: IntentMetaData) {
        try {
            // handleIntent, scheduleRetry and syncUniversalLinkClickData each log and return early
            // when sdkInstance.c().b() is false, so nothing is stored, scheduled or sent in that
            // case.
            if (!sdkInstance.c().b()) {
                sdkInstance.d.e {
                    "$tag handleIntent(): universal link can be used only with the default instance"
                }
                return
            }
            // The intent is processed in a job submitted through sdkInstance.e(), so handleIntent
            // returns before the click is stored.
            sdkInstance.e().c(
                Job("TAG_CAMPAIGNS_CORE_CLICK_TRACK_PROCESS_JOB_ID", false) {
                    processIntent(context, intentMetaData)
                }
            )
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) { "$tag handleIntent(): " }
        }
    }

    fun onAppBackground(context: Context) {
        try {
            sdkInstance.d.e { "$tag onAppBackground(): " }
            // After shutdown this executor takes no new tasks, and scheduleRetry will create a
            // fresh one. Under the default ScheduledThreadPoolExecutor policy, tasks already
            // delayed on it still run.
            retryExecutor?.shutdown()
            // Pending clicks are synced right away instead of waiting for a scheduled retry.
            syncUniversalLinkClickData(context)
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) { "$tag onAppBackground(): " }
        }
    }

    fun scheduleRetry(context: Context) {
        try {
            sdkInstance.d.e { "$tag scheduleRetry(): " }
            if (!sdkInstance.c().b()) {
                sdkInstance.d.e {
                    "$tag scheduleRetry(): universal link can be used only with the default instance"
                }
                return
            }

            // Do not schedule if app is in background
            if (MoEAppStateHelper.a()) {
                sdkInstance.d.e {
                    "$tag scheduleRetry(): scheduling retry not required in background"
                }
                return
            }

            // The when is on a constant, so it always takes the SCHEDULED_POOL branch and the cast
            // to ScheduledExecutorService succeeds.
            if (retryExecutor == null || retryExecutor?.isShutdown == true) {
                val threadFactory = c("CampaignsCore-UniversalLinkClickRetrySync", sdkInstance)
                val executor: ExecutorService = when (ExecutorServiceType.SCHEDULED_POOL) {
                    ExecutorServiceType.UNRESTRICTED_POOL_SIZE -> Executors.newCachedThreadPool(threadFactory)
                    ExecutorServiceType.RESTRICTED_POOL_SIZE -> Executors.newFixedThreadPool(1, threadFactory)
                    ExecutorServiceType.SCHEDULED_POOL -> Executors.newScheduledThreadPool(1, threadFactory)
                }
                retryExecutor = executor as ScheduledExecutorService
            }

            // The delay is picked from 180 to 300 seconds inclusive, for example 240 seconds,
            // which is four minutes.
            val randomSeconds = (180L..300L).random()

            sdkInstance.d.e {
                "$tag scheduleRetry(): scheduling retry sync after $randomSeconds seconds"
            }

            // Each call adds one more delayed sync; it is not merged with tasks already waiting on
            // the executor.
            retryExecutor?.schedule(
                Runnable {
                    syncUniversalLinkClickData(context)
                },
                randomSeconds,
                TimeUnit.SECONDS
            )
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) { "$tag scheduleRetry(): " }
        }
    }

    /**
     * Syncs universal link click data to server
     */
    fun syncUniversalLinkClickData(context: Context) {
        try {
            sdkInstance.d.e { "$tag syncUniversalLinkClickData(): " }
            if (!sdkInstance.c().b()) {
                sdkInstance.d.e {
                    "$tag syncUniversalLinkClickData(): universal link can be used only with the default instance"
                }
                return
            }
            sdkInstance.e().b(
                Job("TAG_CAMPAIGNS_CORE_CLICK_TRACK_SYNC", true) {
                    syncClicksSynchronously(context)
                }
            )
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) { "$tag syncUniversalLinkClickData(): " }
        }
    }

    /**
     * Synchronously syncs the universal link clicks to the server
     */
    private fun syncClicksSynchronously(context: Context) {
        try {
            sdkInstance.d.e { "$tag syncUniversalLinkClicksSynchronously(): syncing pending click data " }
            val clicksRepository = CampaignsCoreRepository.getInstance(sdkInstance, context)
            val appMeta = GlobalCache.a(context)
            // Clicks are read 100 at a time, and the loop ends only when a fetch returns an empty
            // batch.
            var clicks = clicksRepository.getUniversalLinkClickBatch(100)
            while (clicks.isNotEmpty()) {
                for (click: UniversalLinkClickMeta in clicks) {
                    sdkInstance.d.e { "$tag syncUniversalLinkClicksSynchronously(): ${click.campaignInfo} syncing" }
                    val syncResult = clicksRepository.syncUniversalLinkClick(click, appMeta)
                    if (syncResult is ResponseSuccess) {
                        sdkInstance.d.e { "$tag syncUniversalLinkClicksSynchronously(): ${click.campaignInfo} synced" }
                        // A click is deleted only after a ResponseSuccess, so an unsent click
                        // stays stored for a later sync.
                        clicksRepository.deleteUniversalLinkClick(click.id)
                    } else if (syncResult is ResponseFailure) {
                        handleSyncFailure(context, click, syncResult.g())
                        sdkInstance.d.e(2) {
                            "$tag syncUniversalLinkClicksSynchronously(): ${click.campaignInfo} syncing failed," +
                                "  skipping remaining click data"
                        }
                        // Returning at the first failure leaves the rest of this batch, and any
                        // later batches, stored for the next sync.
                        return
                    }
                }
                // Get next batch
                clicks = clicksRepository.getUniversalLinkClickBatch(100)
            }
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) { "$tag syncUniversalLinkClicksSynchronously(): " }
        }
    }

    /**
     * Extract params from provided [Uri]
     *
     * @return [UniversalLinkParams] associated with the campaign, or null if not available
     */
    fun extractParams(uri: Uri?): UniversalLinkParams? {
        sdkInstance.d.e { "$tag getUniversalLinkParams(): " }
        // A null uri, a missing moeq parameter and a blank value all give null. For example,
        // ?moeq=abc gives UniversalLinkParams with abc, while ?moeq=%20 gives null.
        val campaignInfo = uri?.getQueryParameter("moeq")?.ifBlank { null }
        if (campaignInfo != null) {
            sdkInstance.d.e { "$tag getUniversalLinkParams(): param available, campaignInfo = $campaignInfo" }
            return UniversalLinkParams(campaignInfo)
        }
        sdkInstance.d.e { "$tag getUniversalLinkParams(): required param not available returning null" }
        return null
    }

    private fun handleSyncFailure(context: Context, clickMeta: UniversalLinkClickMeta, failureCode: Int) {
        sdkInstance.d.e { "$tag onSyncFailure(): $clickMeta failed with error code $failureCode" }
        val repository = CampaignsCoreRepository.getInstance(sdkInstance, context)

        // Debug meta is null until a first failure is recorded, so a click without it counts as 0
        // retries.
        val retryCount = clickMeta.debugMeta?.retryCount ?: 0
        // Once 1000 or more failures are recorded, the click is deleted instead of retried. This
        // matters because a failing click stops every sync at that point.
        if (retryCount >= 1000) {
            sdkInstance.d.e { "$tag onSyncFailure(): dropping ${clickMeta.campaignInfo}" }
            repository.deleteUniversalLinkClick(clickMeta.id)
            return
        }

        val debugMeta = appendFailureCode(clickMeta.debugMeta, failureCode)
        sdkInstance.d.e { "$tag onSyncFailure(): updated debug meta $debugMeta" }
        // The updated copy keeps the same id and request id, so the next sync resends the same
        // click.
        repository.updateUniversalLinkClick(clickMeta.copy(debugMeta = debugMeta))
        // scheduleRetry does nothing when MoEAppStateHelper.a() is true; the click then waits for
        // another sync trigger.
        scheduleRetry(context)
    }

    fun appendFailureCode(debugMeta: UniversalLinkClickDebugMetaData?, failureCode: Int): UniversalLinkClickDebugMetaData {
        sdkInstance.d.e { "$tag getUpdatedDebugMeta(): $debugMeta" }
        // The list starts from the stored reasons, or an empty list on the first failure. It is
        // capped at 5 by dropping the oldest entry whenever it already holds 5, before the new
        // code is checked.
        val reasonsList: MutableList<JsonElement> = debugMeta?.retryReason?.toMutableList() ?: mutableListOf()
        if (reasonsList.size == 5) {
            reasonsList.removeAt(0)
        }
        // A code already in the list is not added again, so entries stay distinct; the oldest
        // entry is still dropped if the list held 5.
        if (!reasonsList.contains(failureCode.b())) {
            reasonsList.add(failureCode.b())
        }
        // The count grows by one on every failure, whether or not the code is new. For example,
        // retryCount 2 with reasons [500] and code 500 gives retryCount 3 and reasons [500].
        val retryCount = (debugMeta?.retryCount ?: 0) + 1
        val retryReason = buildJsonArray {
            reasonsList.onEach {
                add(it)
            }
        }

        return UniversalLinkClickDebugMetaData(retryCount, retryReason)
    }

    /**
     * Processes the provided [IntentMetaData] and adds the extracted click to the repository.
     *
     * @param context [Context]
     * @param intentMetaData [IntentMetaData]
     */
    private fun processIntent(context: Context, intentMetaData: IntentMetaData) {
        try {
            sdkInstance.d.e { "$tag processIntent():" }
            val repository = CampaignsCoreRepository.getInstance(sdkInstance, context)
            // When isDataTrackingEnabled() is false, the click is neither stored nor synced.
            if (!repository.isDataTrackingEnabled()) {
                sdkInstance.d.e { "$tag processIntent(): data tracking disabled" }
                return
            }
            val params = extractParams(intentMetaData.a())
            if (params != null) {
                sdkInstance.d.e { "$tag processIntent(): extracted params $params" }
                // A new click starts with null debug meta and a request id from a fresh
                // CoreUtils.I0() call; its id is left to the model's default.
                repository.addUniversalLinkClick(
                    UniversalLinkClickMeta(
                        campaignInfo = params,
                        clickTimestamp = com.moengage.core.internal.utils.b(),
                        debugMeta = null,
                        metaData = UniversalLinkClickMetaData(
                            requestId = CoreUtils.I0()
                        )
                    )
                )
            } else {
                sdkInstance.d.e { "$tag processIntent(): required param not available" }
                return
            }
            // A sync starts right after storing, so the new click and any earlier pending ones are
            // sent without waiting for a retry or for the app going to background.
            syncUniversalLinkClickData(context)
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) {
                "$tag processIntent(): "
            }
        }
    }

    companion object {

        /**
         * Keyed by sdkInstance.c().a(), so each key maps to at most one handler.
         */
        private val handlers = mutableMapOf<String, UniversalLinkClickHandler>()

        /**
         * Returns a singleton instance of [UniversalLinkClickHandler]
         */
        fun getInstance(sdkInstance: SdkInstance): UniversalLinkClickHandler {
            val instanceId = sdkInstance.c().a()
            // This first check takes no lock. The key is checked again inside the lock, so two
            // threads racing here still create only one handler for a key.
            if (handlers.containsKey(instanceId)) {
                return handlers[instanceId]!!
            }
            synchronized(handlers) {
                if (handlers.containsKey(instanceId).not()) {
                    handlers[instanceId] = UniversalLinkClickHandler(sdkInstance)
                }
                return handlers[instanceId]!!
            }
        }
    }
}
