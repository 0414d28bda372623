/*
 * Keeps the user's identity map (identifier key to string value) in the core repository in step
 * with identify calls, tracked user attributes, alias changes and remote config updates. Most
 * writes go through updateIdentifier, which drops blank entries, merges the rest into the stored
 * map and saves the old map as the previous identifiers. Each path that changes identity calls
 * ReportsManager.batchData before rewriting the stored maps and ReportsManager.syncData with
 * USER_IDENTIFIER_SET_OR_UPDATE after them. The optional trackAttribute callback runs after the
 * identifiers are stored, so the attribute is tracked against the new identity.
 */
package com.moengage.core.internal.data.userattributes

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.IDENTIFIER_ALIASES_MAP
import com.moengage.core.internal.data.getDataType
import com.moengage.core.internal.data.isPortfolioLevelAttribute
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.DataTypes
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.notifier.Notifier
import com.moengage.core.internal.repository.CoreRepository
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Holds no state of its own: every call reads and writes identifiers through the repository
 * returned by CoreInstanceProvider for this sdkInstance.
 */
internal class UserIdentityHandler(private val sdkInstance: SdkInstance) {

    private val tag = "Core_UserIdentityHandler"

    /**
     * Tracks user with updated identifiers.
     */
    fun identifyUser(context: Context, identity: Map<String, String>) {
        sdkInstance.logger.log(logLevel = 4, message = { "$tag identifyUser() : Identifying user with identifiers: " }, logData = { identifiersLogData(identity) })
        // When a project id is configured, every key other than "uid" is discarded; for example
        // {uid: "u1", email: "e"} is forwarded as {uid: "u1"} only.
        if (sdkInstance.initConfig.projectConfig.projectId.isNotBlank()) {
            sdkInstance.logger.log { "$tag updateIdentifier(): filtering identifiers due to project configuration" }
            // If the map has no "uid", nothing is stored, but the call still returns here without
            // reaching the unfiltered path.
            identity["uid"]?.let {
                sdkInstance.logger.log { "$tag updateIdentifier(): tracking uid" }
                updateIdentifier(context, mapOf("uid" to it))
            }
            return
        }
        updateIdentifier(context, identity)
    }

    /**
     * Identifiers should be tracked for following:
     *
     * 1. Attribute data type should be String.
     * 2. Alias should be in the list of unique identifiers set in the account portfolio.
     */
    fun isIdentifierAttribute(attribute: Attribute): Boolean {
        val dataType = attribute.value.getDataType()
        // Non-string values are rejected before the alias lookup, so a numeric attribute can never
        // count as an identifier even if its name is configured.
        if (dataType != DataTypes.STRING) {
            return false
        }
        // Names with no entry in IDENTIFIER_ALIASES_MAP are matched against the remote identifier
        // list unchanged.
        val alias = IDENTIFIER_ALIASES_MAP[attribute.name] ?: attribute.name

        return sdkInstance.remoteConfig.identityConfig.identifiers.contains(alias)
    }

    /**
     * Tracks UID and adds current UID as previous UID. It also syncs reports.
     *
     * This also updates the last tracked user unique id to the alias.
     */
    fun onAliasTracked(context: Context, currentUid: String, alias: String) {
        try {
            sdkInstance.logger.log {
                "$tag onAliasTracked() : Current UID: $currentUid, Alias: $alias"
            }
            val repository = CoreInstanceProvider.getRepository(context, sdkInstance)
            // Called before the stored identifiers are rewritten below, so any batch it creates is
            // made while the old identifiers are still stored.
            ReportsManager.batchData(context, sdkInstance)
            // A missing stored map is treated as empty, so both maps written below then hold only
            // "uid".
            val identifiers = repository.getUserIdentifiers().orEmpty()
            // Both maps copy the same stored entries and differ only in "uid": stored {uid: "a",
            // email: "e"}, currentUid "c", alias "b" gives current {uid: "b", email: "e"} and
            // previous {uid: "c", email: "e"}.
            val updatedIdentifiers = identifiers.toMutableMap().apply {
                put("uid", alias)
            }
            sdkInstance.logger.log {
                "$tag onAliasTracked() : Updated Identifiers: $updatedIdentifiers"
            }
            repository.storeUserIdentifiers(updatedIdentifiers)
            val previousIdentifiers = identifiers.toMutableMap().apply {
                put("uid", currentUid)
            }
            sdkInstance.logger.log {
                "$tag onAliasTracked() : Previous Identifiers: $previousIdentifiers"
            }
            repository.storePreviousUserIdentifiers(previousIdentifiers)
            repository.storeLastTrackedUserUniqueId(alias)
            ReportsManager.syncData(
                context,
                sdkInstance,
                ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                isUserIdentityEvent = true
            )
        } catch (e: Throwable) {
            // Failures are logged and swallowed; writes that finished before the failure are not
            // rolled back.
            sdkInstance.logger.log(logLevel = 1, message = { "$tag onAliasTracked() : " }, throwable = e)
        }
    }

    /**
     * Copies the stored user unique id into the identifiers map under "uid", but only when remote
     * config lists "uid" as an identifier and the map does not hold it yet.
     */
    fun onRemoteConfigUpdate(context: Context) {
        try {
            sdkInstance.logger.log { "$tag onRemoteConfigUpdate() : " }
            if (sdkInstance.remoteConfig.identityConfig.identifiers.isEmpty()) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : No identifiers to update."
                }
                return
            }

            if (!sdkInstance.remoteConfig.identityConfig.identifiers.contains("uid")) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : uid is not an identifier, nothing to copy."
                }
                return
            }

            val repository: CoreRepository = CoreInstanceProvider.getRepository(context, sdkInstance)
            val uid = repository.getUserUniqueId()
            // Both null and empty ids stop here, so an empty "uid" is never written into the map.
            if (uid.isNullOrEmpty()) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : USER_ATTRIBUTE_UNIQUE_ID is null or blank, nothing to copy"
                }
                return
            }

            val storedIdentifiers = repository.getUserIdentifiers() ?: mapOf()
            // An existing "uid" is never overwritten here, even if it differs from the stored
            // unique id.
            if (storedIdentifiers.containsKey("uid")) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : uid already present in stored identifiers, nothing to copy."
                }
                return
            }

            val updatedIdentifiers = storedIdentifiers.toMutableMap().apply {
                put("uid", uid)
            }
            // Unlike updateIdentifier, this copy does not batch, notify or sync.
            repository.storeUserIdentifiers(updatedIdentifiers.toMap())
        } catch (e: Throwable) {
            sdkInstance.logger.log(logLevel = 1, message = { "$tag onRemoteConfigUpdate() : " }, throwable = e)
        }
    }

    /**
     * Updates user identity with this attribute, unless it is a portfolio level attribute other
     * than uid.
     */
    fun onUserAttributeTracked(
        context: Context,
        attribute: Attribute,
        trackAttribute: () -> Unit
    ) {
        sdkInstance.logger.log { "$tag onUserAttributeTracked(): $attribute" }
        // The mapped alias, not the raw attribute name, becomes the identifier key.
        val alias = IDENTIFIER_ALIASES_MAP[attribute.name] ?: attribute.name

        // Portfolio-level attributes are accepted only when they map to "uid"; in the rejected
        // branch trackAttribute is never called, so the attribute is not tracked.
        if (!attribute.isPortfolioLevelAttribute() || alias == "uid") {
            updateIdentifier(
                context,
                mapOf(alias to attribute.value.toString()),
                trackAttribute
            )
        } else {
            sdkInstance.logger.log(logLevel = 2) {
                "$tag onUserAttributeTracked(): ${attribute.name} can't be tracked as identifier at portfolio level"
            }
        }
    }

    /**
     * Merges [incomingIdentity] with previously set identifiers.
     *
     * Update logic is following:
     *
     * 1. If [incomingIdentity] is a sub-set of previously set identifiers, updating identifiers is
     * skipped. However, [trackAttribute] block is executed.
     * 2. If new non-blank identifier is set, existing data syncs and new identifiers are set.
     * 3. If no identifiers were set previously, new identifiers are set.
     * 4. Trigger user meta sync call to save updated identifiers.
     *
     */
    fun updateIdentifier(
        context: Context,
        incomingIdentity: Map<String, String>,
        trackAttribute: () -> Unit = { Unit }
    ) {
        try {
            sdkInstance.logger.log {
                "$tag updateIdentifier() : incoming identifiers: $incomingIdentity"
            }

            val repository = CoreInstanceProvider.getRepository(context, sdkInstance)
            val storedIdentifiers = repository.getUserIdentifiers()
            sdkInstance.logger.log(
                logLevel = 4,
                logData = {
                    storedIdentifiersLogData(storedIdentifiers)
                }
            ) {
                "$tag updateIdentifier() : stored identifiers:$storedIdentifiers"
            }

            // remove blank identifiers
            val updatedIdentifiers = incomingIdentity.filterKeys { it.isNotBlank() }
                .filterValues { it.isNotBlank() }

            // When nothing survives the blank filter, the attribute is still tracked and the
            // stored identifiers stay as they are.
            if (updatedIdentifiers.isEmpty()) {
                sdkInstance.logger.log { "$tag updateIdentifier() : No identifiers to update." }
                trackAttribute()
                return
            }

            // First identity for this user: no previous identifiers are saved, and listeners get
            // notifyUserIdentitySet rather than notifyUserIdentityChanged.
            if (storedIdentifiers == null) {
                sdkInstance.logger.log { "$tag updateIdentifier() : No identifiers set earlier." }
                ReportsManager.batchData(context, sdkInstance)
                repository.storeUserIdentifiers(updatedIdentifiers)
                // The last tracked unique id changes only when the incoming map carries "uid".
                updatedIdentifiers["uid"]?.let {
                    repository.storeLastTrackedUserUniqueId(it)
                }
                trackAttribute()
                Notifier.notifyUserIdentitySet(sdkInstance, updatedIdentifiers)
                ReportsManager.syncData(
                    context,
                    sdkInstance,
                    ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                    isUserIdentityEvent = true
                )
                return
            }

            // True when any incoming key is missing from the stored map or holds a different
            // value; stored {uid: "a", email: "e"} with incoming {email: "e"} gives false, while
            // incoming {uid: "b"} gives true.
            val canUpdateIdentity = updatedIdentifiers.any {
                storedIdentifiers[it.key] != it.value
            }

            if (canUpdateIdentity) {
                if (storedIdentifiers != updatedIdentifiers) {
                    sdkInstance.logger.log {
                        "$tag updateIdentity() : Identity will batch existing data and update identity."
                    }
                    ReportsManager.batchData(context, sdkInstance)
                    // The full stored map is saved as the previous identity before it is merged.
                    repository.storePreviousUserIdentifiers(storedIdentifiers)

                    // Incoming values win on shared keys and stored keys absent from the input are
                    // kept: stored {uid: "a", email: "e"} plus incoming {uid: "b"} gives {uid:
                    // "b", email: "e"}.
                    val mergedIdentifiers = mutableMapOf<String, String>().apply {
                        putAll(storedIdentifiers)
                        putAll(updatedIdentifiers)
                    }

                    sdkInstance.logger.log(logLevel = 4, logData = { updatedIdentifiersLogData(mergedIdentifiers.toMap()) }) {
                        "$tag updateIdentifier() : update identifiers:$mergedIdentifiers"
                    }
                    sdkInstance.logger.log { "$tag updateIdentifier() : Merged identifiers: $mergedIdentifiers" }
                    repository.storeUserIdentifiers(mergedIdentifiers.toMap())
                    updatedIdentifiers["uid"]?.let {
                        repository.storeLastTrackedUserUniqueId(it)
                    }
                    // Runs after the merged map is stored and before listeners are notified and
                    // the sync starts.
                    trackAttribute()
                    // Listeners get the merged map as the new identity and the map as it was
                    // before this call as the old one.
                    Notifier.notifyUserIdentityChanged(
                        sdkInstance,
                        mergedIdentifiers.toMap(),
                        storedIdentifiers
                    )
                    ReportsManager.syncData(
                        context,
                        sdkInstance,
                        ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                        isUserIdentityEvent = true
                    )
                }
                return
            }

            // Reached only when every incoming pair already matches the stored one, so the
            // attribute is tracked with no write, notify or sync.
            trackAttribute()
            sdkInstance.logger.log {
                "$tag updateIdentity() : All the set identities are already present, nothing to process"
            }
        } catch (e: Throwable) {
            // An exception is logged and not rethrown, so if it happens before trackAttribute
            // runs, the attribute is not tracked.
            sdkInstance.logger.log(logLevel = 1, message = { "$tag updateIdentifier() : " }, throwable = e)
        }
    }

    /**
     * Uses the nullable map serializer, so a missing stored map is logged as JSON null rather than
     * failing to encode.
     */
    private fun storedIdentifiersLogData(storedIdentifiers: Map<String, String>?): List<LogData> {
        return listOf(
            LogData(
                "storedIdentifiers",
                Json.encodeToString(serializer = MapSerializer(String.serializer(), String.serializer()).nullable, value = storedIdentifiers)
            )
        )
    }

    /**
     * Encodes the merged map as a JSON object for the structured log entry.
     */
    private fun updatedIdentifiersLogData(updatedIdentifiers: Map<String, String>): List<LogData> {
        return listOf(
            LogData(
                "updatedIdentifiers",
                Json.encodeToString(serializer = MapSerializer(String.serializer(), String.serializer()), value = updatedIdentifiers)
            )
        )
    }

    /**
     * Encodes the raw input of identifyUser, before any blank filtering, for the first log line of
     * that call.
     */
    private fun identifiersLogData(identifiers: Map<String, String>): List<LogData> {
        return listOf(
            LogData(
                "identifiers",
                Json.encodeToString(serializer = MapSerializer(String.serializer(), String.serializer()), value = identifiers)
            )
        )
    }
}
