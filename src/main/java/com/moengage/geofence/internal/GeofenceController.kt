/*
 * Runs geofencing for one SDK instance. It reads the last known location on app open, fetches
 * geo-campaigns for it, registers them as Play services geofences and stores them. It also turns
 * incoming geofence broadcasts into tracked events. Control goes from onAppOpen through
 * onLocationFetched and a GEOFENCE_FETCH job to fetchAndUpdateFences and setGeofences.
 * onGeofenceHit first offers each hit to the cached client listeners and tracks it only when none
 * handled it. State shared across calls is the hasFetched flag, the single app-state observer and
 * the repository that GeofenceInstanceProvider returns for this instance id.
 */
package com.moengage.geofence.internal

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.moengage.core.LogLevel
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.Notifier
import com.moengage.core.internal.utils.accountMetaForInstance
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.model.GeoLocation
import com.moengage.geofence.internal.model.GeoCampaign
import com.moengage.geofence.internal.observers.GeofenceAppStateObserver
import com.moengage.geofence.model.GeofenceData

internal class GeofenceController(private val sdkInstance: SdkInstance) {

    private val tag = "${MODULE_NAME}_5.1.0_GeofenceController"

    /**
     * Flag to keep track of first fetch.
     */
    private var hasFetched = false

    /**
     * A [GeofenceAppStateObserver] to keep an eye on app lifecycle for Geofence Module.
     */

    private var appStateObserver: GeofenceAppStateObserver? = null

    /**
     * The lock and null check mean repeated or concurrent calls still log, but only the first one
     * creates and registers an observer with Notifier.
     */
    fun initialise(context: Context) {
        synchronized(this) {
            sdkInstance.logger.print { initialiseLogMessage() }
            if (appStateObserver != null) return@synchronized
            appStateObserver = GeofenceAppStateObserver(context, sdkInstance)
            Notifier.addAppStateObserver(sdkInstance, appStateObserver!!)
        }
    }

    private fun initialiseLogMessage() = "$tag initialise() : Initialising Controller for instance"

    /**
     * Fetches the last known location and refreshes the fences. After the first fetch a refresh
     * is made only if the last sync is at least 15 minutes old.
     */
    fun onAppOpen(context: Context) {
        sdkInstance.logger.print { onAppOpenStartLogMessage() }
        // Location permission not available, hence refresh cannot be done.
        if (!Evaluator().hasLocationPermission(context)) return

        val repository = GeofenceInstanceProvider.getRepository(context, sdkInstance)
        // The condition reads as hasFetched. The refresh is skipped only when a fetch already
        // succeeded in this controller and the last sync is under 900,000 ms (15 minutes) old. For
        // example, a sync 10 minutes ago gives lastSyncTime + 900,000 > now, so the method
        // returns. Before the first success, every app open fetches.
        if (!hasFetched.not() && repository.lastSyncTime + 900_000L > currentMillis()) {
            return
        }
        // The location arrives asynchronously, and addOnCompleteListener fires on both success and
        // failure, so onLocationFetched sees every outcome.
        LocationServices.getFusedLocationProviderClient(context).lastLocation.addOnCompleteListener {
            onLocationFetched(context, it)
        }
    }

    private fun onAppOpenStartLogMessage() = "$tag onAppOpen() : "

    /**
     * Called as soon as the location is fetched.
     */
    private fun onLocationFetched(
        context: Context,
        locationTask: Task<Location?>
    ) {
        try {
            sdkInstance.logger.print { locationFetchCompleteLogMessage() }
            // Reading result from a failed task throws, which the catch below logs; no fence fetch
            // happens in that case.
            val currentLocation = locationTask.result
            // A null last location is sent as latitude 0.0 and longitude 0.0 instead of stopping
            // the fetch.
            val lastLocation = if (currentLocation == null) GeoLocation(
                0.0,
                0.0
            ) else GeoLocation(
                currentLocation.latitude,
                currentLocation.longitude
            )
            sdkInstance.logger.print { locationLogMessage(lastLocation) }
            fetchFences(context, lastLocation)
        } catch (e: Throwable) {
            sdkInstance.logger.print(LogLevel.ERROR, e) { appOpenFailureLogMessage() }
        }
    }

    private fun locationFetchCompleteLogMessage() = "$tag onAppOpen() : Location fetch complete"

    private fun locationLogMessage(lastLocation: GeoLocation) =
        "$tag onAppOpen() : Location: $lastLocation"

    private fun appOpenFailureLogMessage() = "$tag onAppOpen() : "

    private fun fetchFences(context: Context, lastLocation: GeoLocation) {
        // Wraps the network fetch and fence update in a Job named GEOFENCE_FETCH and hands it to
        // the instance's task handler instead of running it inside the location callback.
        sdkInstance.taskHandler.b(
            Job("GEOFENCE_FETCH", true) {
                fetchAndUpdateFences(context, lastLocation)
            }
        )
    }

    /**
     * 1. Fetches the geo-campaigns for the given location.
     * 2. Replaces the registered fences with the fetched ones.
     * 3. Saves the campaigns in [GeofenceRepository].
     */
    private fun fetchAndUpdateFences(context: Context, lastLocation: GeoLocation) {
        try {
            val repository = GeofenceInstanceProvider.getRepository(context, sdkInstance)
            // Any failure here, including NetworkRequestDisabledException, jumps to the catch.
            // hasFetched stays false, and the registered fences and stored campaigns are left
            // untouched.
            val campaigns = repository.fetchCampaignData(lastLocation).campaigns
            sdkInstance.logger.print { campaignsLogMessage(campaigns) }
            // Set only after campaigns arrive, so the 15-minute throttle in onAppOpen applies only
            // after a successful fetch.
            hasFetched = true
            GeofenceModuleManager.getInstance().refreshGeofences(context)
            // setGeofences returns before Play services confirms registration, so the campaigns
            // are saved even if adding the fences fails later. With an empty list the old fences
            // stay registered while the empty list is still saved.
            setGeofences(context, campaigns)
            repository.saveGeofenceCampaigns(campaigns)
        } catch (e: Throwable) {
            when (e) {
                is NetworkRequestDisabledException -> {
                    sdkInstance.logger.print(LogLevel.ERROR) { accountDisabledLogMessage() }
                }
                else -> sdkInstance.logger.print(LogLevel.ERROR, e) { fetchFailureLogMessage() }
            }
        }
    }

    private fun campaignsLogMessage(campaigns: List<GeoCampaign>) =
        tag + " fetchAndUpdateFences() : Campaigns: $campaigns"

    private fun accountDisabledLogMessage() =
        tag + " fetchAndUpdateFences() : Account or SDK Disabled."

    private fun fetchFailureLogMessage() = tag + " fetchAndUpdateFences() : "

    /**
     * Builds the geo-fence builder instance with the information provided by MoEngage platform
     * and the client app.
     */
    private fun buildGeofences(campaigns: List<GeoCampaign>): List<Geofence> {
        // Builds one Geofence per campaign, in the input order.
        val checkedFences = mutableListOf<Geofence>()
        for (campaign in campaigns) {
            val builder = Geofence.Builder()
            // The request id is the instance id, an underscore and the geo id; onGeofenceHit
            // recovers the geo id from the text after the first underscore.
            builder.setCircularRegion(campaign.latitude, campaign.longitude, campaign.radius)
                .setRequestId(sdkInstance.instanceMeta.instanceId + "_" + campaign.geoId) // Geofence Id
                .setTransitionTypes(campaign.transitionType)
            builder.setExpirationDuration(campaign.expiryDuration)
            // A value of -1 marks an unset loitering delay or responsiveness, which leaves the
            // builder's default in place.
            if (campaign.loiteringDelay != -1) {
                builder.setLoiteringDelay(campaign.loiteringDelay)
            }
            if (campaign.responsiveness != -1) {
                builder.setNotificationResponsiveness(campaign.responsiveness)
            }
            checkedFences.add(builder.build())
        }
        return checkedFences
    }

    /**
     * Provides a [PendingIntent] for registering geofences.
     */
    private fun getPendingIntent(context: Context): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, GeoFenceBroadcastReceiver::class.java),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 and later require an explicit mutability flag. The intent is mutable
                // so Play services can add the geofencing event extras. With FLAG_UPDATE_CURRENT
                // and request code 0, every registration reuses the same PendingIntent.
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

    /**
     * Invoked when a geofence transition is received.
     *
     * 1. First the client callback should be supplied. Only If the client callback is not handled
     * do the MoEngage callback.
     * 2. Extract out the GeofencingEvent and its currently activated geo id.
     * 3. Fetch the geoId and campaign id involved in the same.
     * 4. Track the Geofence hit event with the information.
     */
    fun onGeofenceHit(context: Context, intent: Intent) {
        try {
            sdkInstance.logger.print { geofenceHitStartLogMessage() }
            val geofenceData = GeofenceData(accountMetaForInstance(sdkInstance), intent)
            // fold calls every cached listener, even after one returns true, and ORs the results.
            // A listener that throws is logged and counts as false; for example, false, true and
            // an exception together give true.
            val clientCallbackHandled = GeofenceInstanceProvider
                .getCache(sdkInstance).geofences
                .fold(false) { currentState, listener ->
                    val handled = try {
                        listener.geofenceHit(geofenceData)
                    } catch (e: Throwable) {
                        sdkInstance.logger.print(LogLevel.ERROR, e) { listenerFailureLogMessage() }
                        false
                    }
                    return@fold currentState or handled
                }
            // If any listener returned true, default handling stops and no event is tracked for
            // this hit.
            if (clientCallbackHandled) return
            val geofenceEvent = GeofencingEvent.fromIntent(intent)
            // Returns without tracking when the intent holds no geofencing event or no triggering
            // fences.
            if (geofenceEvent?.triggeringGeofences == null) {
                return
            }
            val transitionName = transitionName(geofenceEvent.geofenceTransition)
            // Transitions other than dwell, enter and exit are ignored for the whole event.
            if (transitionName == null) {
                return
            }
            // The stored identifiers are read once and matched against every triggering fence
            // below.
            val geofences = GeofenceInstanceProvider.getRepository(context, sdkInstance).geofenceIdentifiers
            geofenceEvent.triggeringGeofences!!
                .forEach {
                    sdkInstance.logger.print { processingFenceLogMessage(it) }
                    // Takes the text after the first underscore of the request id; for example,
                    // "inst_42" gives "42". With no underscore, indexOf returns -1 and the whole
                    // id is kept.
                    val geoId = it.requestId.substring(it.requestId.indexOf(("_")) + 1)
                    // A geo id that is missing or matches more than one identifier skips that fence.
                    val geofence = geofences.singleOrNull { item -> item.geoId == geoId } ?: return@forEach
                    trackGeofenceHit(
                        context,
                        geofence.campaignId,
                        transitionName,
                        geofenceEvent.triggeringLocation,
                        geoId
                    )
                    // Besides the analytics event, the hit is also passed to the repository with
                    // the geo id and transition name.
                    GeofenceInstanceProvider.getRepository(context, sdkInstance)
                        .trackGeofenceHit(geoId, transitionName, GlobalState.c())
                }
        } catch (e: Throwable) {
            when (e) {
                is NetworkRequestDisabledException -> {
                    sdkInstance.logger.print(LogLevel.ERROR) { geofenceHitDisabledLogMessage() }
                }
                else -> sdkInstance.logger.print(LogLevel.ERROR, e) { geofenceHitFailureLogMessage() }
            }
        }
    }

    private fun geofenceHitStartLogMessage() = "$tag onGeofenceHit() : "

    private fun listenerFailureLogMessage() = "$tag onGeofenceHit() : "

    private fun processingFenceLogMessage(it: Geofence) =
        "$tag onGeofenceHit() : Processing fence: $it"

    private fun geofenceHitDisabledLogMessage() = "$tag onGeofenceHit() : Account or SDK Disabled."

    private fun geofenceHitFailureLogMessage() = "$tag onGeofenceHit() : "

    /**
     * Tracks a Geofence event.
     */
    private fun trackGeofenceHit(
        context: Context,
        campaignId: String,
        transitionType: String,
        location: Location?,
        geoId: String
    ) {
        // The event is marked non-interactive and carries the campaign id, transition name,
        // triggering location (which may be null) and geo id. It is sent under this instance's id.
        Properties()
            .addAttribute(ATTR_CAMPAIGN_ID, campaignId)
            .addAttribute(ATTR_TRANSITION_TYPE, transitionType)
            .addAttribute(ATTR_TRIGGER_LOCATION, location)
            .addAttribute(ATTR_GEO_ID, geoId)
            .setNonInteractive()
            .also {
                MoEAnalyticsHelper.trackEvent(
                    context,
                    ACTION_GEOFENCE_HIT,
                    it,
                    sdkInstance.instanceMeta.instanceId
                )
            }
    }

    /**
     * Returns the transition type name for Geofence Hit API.
     */
    private fun transitionName(geoFenceTransition: Int): String? {
        return when (geoFenceTransition) {
            Geofence.GEOFENCE_TRANSITION_DWELL -> {
                "dwell"
            }
            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                "enter"
            }
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                "exit"
            }
            else -> null
        }
    }

    fun removeGeofences(context: Context) {
        val geoIds = GeofenceInstanceProvider.getRepository(context, sdkInstance).geoIds
        // With no stored geo ids, nothing is sent to the geofencing client. The result of the
        // removal task is not observed.
        if (geoIds.isEmpty()) return
        val geofencingClient = LocationServices.getGeofencingClient(context)
        geofencingClient.removeGeofences(geoIds)
    }

    /**
     * Replaces the registered geofences with the ones built from the campaigns.
     */
    fun setGeofences(context: Context, campaigns: List<GeoCampaign>) {
        try {
            // An empty campaign list returns before removal, so fences registered earlier stay
            // active.
            if (campaigns.isEmpty()) return
            // Fences are built before the old ones are removed, so an exception while building
            // leaves the existing registration in place.
            val geofences = buildGeofences(campaigns)
            removeGeofences(context)
            val pendingIntent: PendingIntent = getPendingIntent(context)
            val geofenceRequest = GeofencingRequest.Builder().run {
                // These initial triggers make fences the device is already inside fire enter and
                // dwell right after registration, instead of waiting for a transition.
                setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_DWELL)
                addGeofences(geofences)
                build()
            }
            val geofencingClient = LocationServices.getGeofencingClient(context)
            // The outcome is reported only through the success and failure listeners, which only
            // log.
            geofencingClient.addGeofences(geofenceRequest, pendingIntent)
                .addOnSuccessListener { onFencesSet() }
                .addOnFailureListener {
                    onSetFencesFailure(it)
                }
        } catch (e: Throwable) {
            sdkInstance.logger.print(LogLevel.ERROR, e) { setFencesErrorLogMessage() }
        }
    }

    /**
     * Called on the successful setup of geofences
     */
    private fun onFencesSet() {
        sdkInstance.logger.print { fencesSetLogMessage() }
    }

    private fun fencesSetLogMessage() = "$tag setGeofence() : Fences set"

    /**
     * Invoked when the setting up of geofences have failed.
     */
    private fun onSetFencesFailure(it: Exception) {
        sdkInstance.logger.print(LogLevel.WARN) { setFencesFailureLogMessage(it) }
    }

    private fun setFencesFailureLogMessage(it: Exception) =
        tag + " setGeofence() : Fences could not be set, message: " + it.message

    private fun setFencesErrorLogMessage() = "$tag setGeofence() : "

    // Data Clear
    fun clearData(context: Context) {
        try {
            sdkInstance.logger.print { clearDataStartLogMessage() }
            // Fences are removed first, while the repository still holds the ids that
            // removeGeofences reads; the stored identifiers are cleared after that.
            removeGeofences(context)
            GeofenceInstanceProvider.getRepository(context, sdkInstance).clearGeofenceIdentifiers()
        } catch (e: Throwable) {
            sdkInstance.logger.print(LogLevel.ERROR, e) { clearDataFailureLogMessage() }
        }
    }

    private fun clearDataStartLogMessage() = "$tag clearData() : "

    private fun clearDataFailureLogMessage() = "$tag clearData() : "
}
