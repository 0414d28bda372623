/*
 * A process-wide singleton that routes geofence work to per-instance repositories and controllers
 * from GeofenceInstanceProvider. Location-tracking updates go only to the first instance with
 * last-known-location tracking enabled, and only when the caller is that instance. Refreshes fan
 * out to every registered instance. Transition intents go to the instance whose app id prefixes
 * the first triggering geofence's request id, and disabling only clears the stored monitoring flag
 * on a background job.
 */
package com.moengage.geofence.internal

import android.content.Context
import android.content.Intent
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance

internal class GeofenceModuleManager {

    private val tag = "Geofence_5.1.0_GeofenceManager"

    /**
     * Returns the first instance, in map iteration order, whose repository has last-known-location
     * tracking enabled, or null when none does.
     */
    private fun findSdkInstance(context: Context): SdkInstance? {
        synchronized(GeofenceModuleManager::class.java) {
            SdkInstanceManager.getAllInstances().values.forEach {
                val repository = GeofenceInstanceProvider.getRepository(context, it)
                if (repository.isLastKnownLocationTrackingEnabled()) {
                    return it
                }
            }
        }
        return null
    }

    fun onSdkInstanceChanged(context: Context, sdkInstance: SdkInstance) {
        val activeSdkInstance = findSdkInstance(context) ?: return
        // Only the instance that owns tracking may push updates, so changes on any other instance
        // are ignored.
        if (activeSdkInstance.initConfig.appId != sdkInstance.initConfig.appId) return

        val repository = GeofenceInstanceProvider.getRepository(context, sdkInstance)
        if (repository.isGeofenceMonitoringEnabled()) {
            val interactor = GeofenceInstanceProvider.getController(activeSdkInstance)
            interactor.updateMonitoredLocationTrackingInformation(context)
        }
    }

    /**
     * No monitoring check is made here; every instance's controller is asked to refresh.
     */
    fun refreshGeofences(context: Context) {
        SdkInstanceManager.getAllInstances().values.forEach {
            val interactor = GeofenceInstanceProvider.getController(it)
            interactor.refreshGeofences(context)
        }
    }

    fun handleGeofenceIntent(context: Context, intent: Intent) {
        try {
            // A null event means the intent carries no geofencing data, so it is ignored.
            val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
            if (geofencingEvent.hasError()) {
                Logger.print { getGeofenceErrorMessage(geofencingEvent) }
                return
            }
            val list = geofencingEvent.triggeringGeofences ?: return
            // Only the first trigger selects the instance, but the whole intent is passed on to
            // that instance's controller.
            val geofenceId = list[0].requestId
            // The request id carries the app id before the first separator.
            val appId = geofenceId.substring(0, geofenceId.indexOf("_"))
            // For an id such as "abc_geo1" the app id is "abc"; an id starting with "_" gives a
            // blank app id and is dropped.
            if (appId.isBlank()) return
            // The hit goes to the instance whose app id matches the one in the request id.
            val sdkInstance = SdkInstanceManager.getAllInstances().values
                .firstOrNull { it.initConfig.appId == appId } ?: return
            val repository = GeofenceInstanceProvider.getRepository(context, sdkInstance)
            if (!repository.isGeofenceMonitoringEnabled()) {
                return
            }
            val interactor = GeofenceInstanceProvider.getController(sdkInstance)
            interactor.onGeofenceHitReceived(context, intent)
        } catch (e: Throwable) {
            // Failures such as an id with no "_" (indexOf gives -1, so substring throws) or an
            // empty trigger list are logged here and not rethrown.
            Logger.print(1, e) { getHitLogPrefix() }
        }
    }

    fun disableGeofence(context: Context, sdkInstance: SdkInstance) {
        // The job runs on the instance's task handler, so the flag may still be set when this
        // method returns.
        sdkInstance.taskHandler.execute(
            Job("GEOFENCE_DISABLE", true) {
                try {
                    sdkInstance.logger.print { getStopLogPrefix() }
                    val repository = GeofenceInstanceProvider.getRepository(context, sdkInstance)
                    repository.setGeofenceMonitoringEnabled(false)
                } catch (e: Throwable) {
                    Logger.print(1, e) { getStopErrorLogPrefix() }
                }
            }
        )
    }

    companion object {
        private var instance: GeofenceModuleManager? = null

        /**
         * The fast path reads without a lock; the slow path checks again under the class lock
         * before creating the manager.
         */
        internal fun getInstance(): GeofenceModuleManager {
            instance?.let { return it }
            synchronized(GeofenceModuleManager::class.java) {
                return instance ?: GeofenceModuleManager().also {
                    setInstance(it)
                }
            }
        }

        private fun setInstance(manager: GeofenceModuleManager) {
            instance = manager
        }

        private fun GeofenceModuleManager.getGeofenceErrorMessage(geofencingEvent: GeofencingEvent) =
            "$tag onGeofenceHit() : Received geofence transition intent with error: ${GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)}"

        private fun GeofenceModuleManager.getHitLogPrefix() = "$tag onGeofenceHit() : "

        private fun GeofenceModuleManager.getStopLogPrefix() =
            "$tag onStopGeofenceMonitoring() : "

        private fun GeofenceModuleManager.getStopErrorLogPrefix() =
            "$tag onStopGeofenceMonitoring() : "
    }
}
