package com.moengage.inapp.internal

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.data.getUserIdentifiersJson
import com.moengage.core.internal.data.toIdentifiersJson
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.serializers.serialize
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.currentMillis
import com.moengage.inapp.internal.model.SyncType
import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import com.moengage.inapp.internal.model.testinapp.TestInAppMeta
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper
import kotlinx.serialization.json.JsonObject

/**
 * Runs meta syncs for one SDK instance. State below is changed under syncLock. The lock is
 * reentrant, so draining the pending queue can call syncMeta again on the same thread.
 */
internal class MetaSyncManager(private val sdkInstance: SdkInstance) {

  private val tag = "InApp_9.5.0_MetaSyncManager"

  // Lock object for thread safety
  private val syncLock = Any()

  // uid fetched for the last regular meta sync.
  private var uid: String? = null

  // Identities for the user
  private var userIdentities: Map<String, Any>? = emptyMap()

  // Whether a sync attempt has completed
  private var metaSynced = false

  // Whether the last sync attempt was successful
  private var metaSyncSuccessful = false

  // Store the last test in-app meta
  private var lastTestMeta: TestInAppMeta? = null

  // Pending immediate syncs that are waiting
  private val pendingImmediateSyncs = ArrayList<UserStateData>()

  // Flag to track if currently synchronizing
  private var isSyncingCoreUserData = false

  /**
   * Handles meta sync with the provided SyncType.
   *
   * @param context The Android context
   * @param syncType The type of sync operation to perform
   * @param userStateData The user state data (can be null for regular sync)
   * @param onSyncSuccess Callback for successful sync
   * @param onSyncFailure Callback for failed sync
   */
  fun syncMeta(
    context: Context,
    syncType: SyncType,
    userStateData: UserStateData?,
    onSyncSuccess: (Context) -> Unit,
    onSyncFailure: (Context) -> Unit
  ) {
    // The whole sync, including the network call, runs inside this lock. A caller on another
    // thread waits instead of overlapping.
    synchronized(syncLock) {
      sdkInstance.logger.log {
        "${tag} syncMeta() : $userStateData, syncType: $syncType"
      }

      // Regular sync, performed only when required
      if (syncType != SyncType.IMMEDIATE || userStateData == null) {
        // An IMMEDIATE request with null user data also takes this regular path.
        sdkInstance.logger.log {
          "${tag} syncMeta() : will try syncing meta"
        }

        val api = InAppInstanceProvider.getRepositoryForInstance(context, sdkInstance)
        val metaResponse = api.getTestInAppMeta()
        // Skips the network call unless the last sync failed or never ran, the interval has
        // passed, or the test in-app meta differs from the last synced one. Returns either way,
        // without touching the pending queue.
        if (isServerSyncRequired(api.getLastSyncTime(), currentMillis(),
            api.getApiSyncInterval(), isSyncSuccessful, metaResponse)
        ) fetchUserIdentitiesAndSyncMeta(context, onSyncSuccess, onSyncFailure)

        return
      }

      // If sync is already in progress, add to pending queue
      if (isSyncingCoreUserData) {
        sdkInstance.logger.log(4) {
          "${tag} syncMeta(): Sync already in progress, adding to pendingImmediateSyncs"
        }

        // Entries are taken first in, first out once the running sync finishes.
        pendingImmediateSyncs.add(userStateData)
        sdkInstance.logger.log(4) {
          "${tag} syncMeta(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}"
        }

        return
      }

      // Check if user identifiers have changed
      val isSameIdentifiers = !hasUserChanged(uid, userIdentities, userStateData)
      if (isSameIdentifiers) {
        // Identifiers unchanged, ignore this sync request
        sdkInstance.logger.log(4) {
          "${tag} syncMeta(): user identifiers are unchanged, cancelling sync with $syncType"
        }
        // The queue is still drained, so a skipped request does not strand later entries or leave
        // the syncing flag set.
        triggerPendingSync(context, syncType, onSyncSuccess, onSyncFailure)
        return
      }

      // Identifiers changed, sync immediately
      val metaWrapper = userStateData.toIdentifiersJson()
      // uid and userIdentities are not updated on this path, so later checks still compare against
      // the last regular sync's values.
      performMetaSync(context, metaWrapper, onSyncSuccess, onSyncFailure)
    }
  }

  val isSyncComplete: Boolean
    get() = metaSynced

  /**
   * True only after an attempt has finished. Before the first attempt all three flags read false.
   */
  val hasFailedSync: Boolean
    get() = metaSynced && !metaSyncSuccessful

  val isSyncSuccessful: Boolean
    get() = metaSynced && metaSyncSuccessful

  /**
   * Checks if server sync is required based on the provided conditions.
   */
  fun isServerSyncRequired(
    lastSyncTime: Long,
    currentTime: Long,
    apiSyncInterval: Long,
    isMetaSyncSuccessful: Boolean,
    testInAppMeta: TestInAppMeta?
  ): Boolean {
    sdkInstance.logger.log(4) { "${tag} isServerSyncRequired(): " }
    // The comparison is strict. With lastSyncTime 1000 and interval 900, a sync is required from
    // currentTime 1901, not at 1900. A null test meta differs from a non-null one and forces a
    // sync.
    return (!isMetaSyncSuccessful
        || lastSyncTime + apiSyncInterval < currentTime
        || lastTestMeta != testInAppMeta)
  }

  /**
   * Resets the meta sync status.
   */
  fun resetMetaSyncStatus() {
    sdkInstance.logger.log {
      "${tag} resetMetaSyncStatus() : Reset InApp Meta sync status"
    }

    // With uid and identities null, the next immediate sync counts as a change whenever its data
    // carries either value.
    metaSynced = false
    metaSyncSuccessful = false
    uid = null
    userIdentities = null
  }

  /**
   * Compares new user identity information with previous stored values to detect changes.
   */
  fun hasUserChanged(
    previousUid: String?,
    previousIdentities: Map<String, Any>?,
    userStateData: UserStateData?
  ): Boolean {
    // Null userStateData gives null for both values. That matches only after resetMetaSyncStatus,
    // because the initial empty identities map is not equal to null.
    val currentIdentities = userStateData?.data?.getMap("identities")
    val currentUid = userStateData?.data?.getString("uid")

    return (currentUid != previousUid || currentIdentities != previousIdentities)
  }

  private fun triggerPendingSync(
    context: Context,
    syncType: SyncType,
    onSyncSuccess: (Context) -> Unit,
    onSyncFailure: (Context) -> Unit
  ) {
    try {
      sdkInstance.logger.log {
        "${tag} triggerPendingSync(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}"
      }
      if (pendingImmediateSyncs.isNotEmpty()) {
        // Process next pending sync
        val syncData = pendingImmediateSyncs.removeAt(0)
        syncMeta(context, syncType, syncData, onSyncSuccess, onSyncFailure)
      } else {
        isSyncingCoreUserData = false
        metaSynced = true
      }
    } catch (t: Throwable) {
      sdkInstance.logger.log(1, t) {
        "${tag} triggerPendingSync(): "
      }
    }
  }

  /**
   * Fetches user identity and UID, then performs the meta sync.
   */
  private fun fetchUserIdentitiesAndSyncMeta(
    context: Context,
    onSyncSuccess: (Context) -> Unit,
    onSyncFailure: (Context) -> Unit
  ) {
    sdkInstance.logger.log(4) {
      "${tag} fetchUserIdentitiesAndSyncMeta():"
    }

    // Get fresh user identities and UID
    userIdentities = CoreInternalHelper.getUserIdentities(context, sdkInstance)
    // Stored before the request runs, so later identifier checks compare against these values even
    // if the request fails.
    uid = CoreInternalHelper.getUserUniqueId(context, sdkInstance)

    sdkInstance.logger.log(4) {
      "${tag} fetchUserIdentitiesAndSyncMeta(): user identity: $userIdentities, uid: $uid"
    }

    // Create the meta data object
    val userStateKeys = getUserIdentifiersJson(uid, userIdentities, null)

    // Perform the meta sync
    performMetaSync(
      context,
      userStateKeys,
      onSyncSuccess,
      onSyncFailure
    )
  }

  /**
   * Performs the actual meta sync API call.
   */
  private fun performMetaSync(
    context: Context,
    metaSyncData: JsonObject,
    onSyncSuccess: (Context) -> Unit,
    onSyncFailure: (Context) -> Unit
  ) {
    try {
      sdkInstance.logger.log {
        "${tag} syncMeta() :  identifiers: $metaSyncData "
      }

      // While this is set, syncMeta calls that reach the lock are queued rather than starting a
      // parallel sync.
      isSyncingCoreUserData = true

      // Get the repository
      val api = InAppInstanceProvider.getRepositoryForInstance(context, sdkInstance)

      // Get test in-app meta
      val metaResponse = api.getTestInAppMeta()

      // Execute the sync request
      api.fetchCampaignMeta(
        CoreUtils.getDeviceType(context),
        CoreUtils.isNotificationEnabled(context),
        serialize(CoreInternalHelper.getAppMeta(context, sdkInstance)),
        metaSyncData,
        metaResponse
      )

      // Update repository state
      api.updateCache()
      api.clearStaleData()

      // Notify the controller
      InAppInstanceProvider.getControllerForInstance(context, sdkInstance).notifySyncSuccess()

      // Success callback
      metaSyncSuccessful = true
      resetSyncFlags()
      // Recorded only on success. After a failure, the next regular sync compares against the
      // older test meta.
      lastTestMeta = metaResponse
      onSyncSuccess(context)
    } catch (e: Throwable) {
      when (e) {
        is NetworkRequestFailedException -> {
          sdkInstance.logger.log(1, e) { "${tag} syncMeta() : Meta Sync API Failed" }
          TestInAppEventHelper.trackTestInAppEvent(
            sdkInstance,
            TestInAppEventTrackingData(
              actionName = "TEST_INAPP_META_SYNC_FAIL",
              testCampaignId = getTestInAppCampaignId(sdkInstance)
            )
          )
        }

        is NetworkRequestDisabledException -> {
          sdkInstance.logger.log(1) { "${tag} syncMeta() : Account or SDK Disabled." }
        }

        else -> {
          sdkInstance.logger.log(1, e) { "${tag} syncMeta() : " }
        }
      }

      // A failed attempt still counts as complete. hasFailedSync becomes true and the next regular
      // sync is forced.
      metaSyncSuccessful = false
      resetSyncFlags()
      onSyncFailure(context)
    } finally {
      // Always process pending syncs
      triggerPendingSync(
        context,
        SyncType.IMMEDIATE,
        onSyncSuccess,
        onSyncFailure
      )
    }
  }

  // Marks the running sync as finished
  private fun resetSyncFlags() {
    isSyncingCoreUserData = false
    metaSynced = true
  }
}
