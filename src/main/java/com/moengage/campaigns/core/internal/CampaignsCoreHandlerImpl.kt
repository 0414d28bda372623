/*
 * Implements the campaigns-core hooks that the core SDK calls for each SdkInstance. Intents are
 * passed to the universal link click handler for that instance. Initialization registers a single
 * state observer for user, app and SDK tracking changes, but only when the remote feature flag is
 * on. Database migration is handed to a migration handler, and module info reports this module's
 * name and version. The only state held is the log tag.
 */
package com.moengage.campaigns.core.internal

import android.content.Context
import androidx.annotation.Keep
import com.moengage.campaigns.core.internal.observers.CampaignsCoreStateObserver
import com.moengage.campaigns.core.internal.repository.local.DatabaseMigrationHandler
import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler
import com.moengage.core.internal.campaignscore.CampaignsCoreHandler
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData
import com.moengage.core.internal.notifier.Notifier
import com.moengage.core.internal.storage.database.DbAdapter

/**
 * [CampaignsCoreHandler] implementation for managing campaigns core.
 * This class is annotated with [Keep] to prevent R8/Proguard from stripping it.
 */
@Keep
internal class CampaignsCoreHandlerImpl : CampaignsCoreHandler {
    /**
     * Copied from the file-level TAG so that every log line carries the module name and version.
     */
    private val tag = TAG

    override fun handleIntent(context: Context, sdkInstance: SdkInstance, intentMetaData: IntentMetaData) {
        UniversalLinkClickHandler.getInstance(sdkInstance).handleIntent(context, intentMetaData)
    }

    override fun initialize(context: Context, sdkInstance: SdkInstance) {
        try {
            // When the feature is disabled, no observer is registered and this module gets no
            // state callbacks for that instance.
            if (sdkInstance.remoteConfig.isFeatureEnabled()) {
                // The same observer object is registered with all three notifiers. Any Throwable
                // from building or registering it is caught and logged, so initialize never throws
                // to its caller.
                CampaignsCoreStateObserver(context = context, sdkInstance = sdkInstance).also {
                    Notifier.addUserStateObserver(sdkInstance, it)
                    Notifier.addAppStateObserver(sdkInstance, it)
                    Notifier.addSdkTrackingStateObserver(sdkInstance, it)
                }
            }
        } catch (error: Throwable) {
            // log level 1 is the error level
            sdkInstance.logger.log(1, error) { "$tag initialize(): " }
        }
    }

    override fun migrateDatabase(
        sdkInstance: SdkInstance,
        previousDbAdapter: DbAdapter,
        currentDbAdapter: DbAdapter,
    ) {
        // A new handler is built on each call with both adapters. Unlike initialize, exceptions
        // are not caught here.
        DatabaseMigrationHandler(
            sdkInstance = sdkInstance,
            previousDbAdapter = previousDbAdapter,
            newDbAdapter = currentDbAdapter,
        ).migrate()
    }

    /**
     * Provides the module info for the campaigns core module.
     */
    override fun getModuleInfo(): List<ModuleInfo> {
        // These literals repeat the values in Constants, so they match only if both are updated
        // together.
        return listOf(
            ModuleInfo(
                name = "campaigns-core",
                version = "1.3.0",
                isIntegrated = true,
            )
        )
    }
}
