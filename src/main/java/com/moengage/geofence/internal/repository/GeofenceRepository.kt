/*
 * Joins the local and remote geofence repositories into one object through Kotlin delegation and
 * adds sync rules on top of them. The fetch and hit calls first check isSyncAllowed, then build a
 * request from the delegated baseRequest and jsonBuilder. Fetch throws when sync is refused or the
 * call fails, while hit reports nothing back to its caller. Campaigns are stored as
 * GeofenceIdentifiers and read back as geo ids only.
 */
package com.moengage.geofence.internal.repository

import com.moengage.core.MoEAppStateHelper
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.ResultFailure
import com.moengage.core.internal.model.ResultSuccess
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.b
import com.moengage.core.model.GeoLocation
import com.moengage.geofence.internal.model.CampaignData
import com.moengage.geofence.internal.model.GeoCampaign
import com.moengage.geofence.internal.model.GeofenceFetchPayload
import com.moengage.geofence.internal.model.GeofenceFetchRequest
import com.moengage.geofence.internal.model.GeofenceHitPayload
import com.moengage.geofence.internal.model.GeofenceHitRequest
import com.moengage.geofence.internal.model.GeofenceIdentifiers
import com.moengage.geofence.internal.repository.local.LocalRepository
import com.moengage.geofence.internal.repository.remote.RemoteRepository

/**
 * Geofence repository delegating to [localRepository] and [remoteRepository].
 */
internal class GeofenceRepository(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepository,
    private val sdkInstance: SdkInstance,
) : LocalRepository by localRepository,
    RemoteRepository by remoteRepository {

    private val logTag = "Geofence_5.1.0_GeofenceRepository"

    /**
     * The getter runs on each access, so this always matches the delegated isGeofenceSyncEnabled
     * flag.
     */
    val isRemoteSyncAllowed: Boolean
        get() = isGeofenceSyncEnabled

    /**
     * All five conditions must hold; && stops at the first false one, so the later getters are not
     * called.
     */
    private fun isSyncAllowed(): Boolean {
        return isDeviceSyncEnabled &&
                    sdkInstance.d().n() &&
                    sdkInstance.d().j().c() &&
                    isRemoteSyncAllowed &&
                    isSdkEnabled
    }

    fun fetchCampaignData(lastKnownLocation: GeoLocation): CampaignData {
        if (isSyncAllowed().not()) {
            throw NetworkRequestDisabledException("Account/SDK disabled")
        }
        // The payload keys are lat, lng and isForeground, and both location values go through
        // toString, so they are sent as strings rather than numbers.
        val result = fetchGeofences(
            GeofenceFetchRequest(
                baseRequest,
                GeofenceFetchPayload(
                    jsonBuilder
                        .g("lat", lastKnownLocation.a().toString())
                        .g("lng", lastKnownLocation.b().toString())
                        .d("isForeground", GlobalState.a.c())
                        .b()
                )
            )
        )
        // A refused call and a failed call both end in an exception, so callers of
        // fetchCampaignData must catch them to carry on.
        return when (result) {
            is ResultSuccess -> {
                // Updated only on success; a failed call leaves the previous value in place.
                lastSyncTime = b()
                // The as cast throws ClassCastException if the result holds any other type.
                result.a() as CampaignData
            }
            is ResultFailure -> throw NetworkRequestFailedException("API Sync failed")
        }
    }

    fun trackGeofenceHit(geoId: String, transitionType: String, isForeground: Boolean) {
        // Every Throwable is caught here, including the disabled exception thrown just below, so
        // callers learn nothing of the outcome.
        try {
            if (isSyncAllowed().not()) {
                throw NetworkRequestDisabledException("Account/SDK disabled")
            }
            // geoIds carries a single id per call, push_id is the delegated appId, and
            // MoEAppStateHelper.a() is passed as shouldCloseConnectionAfterRequest.
            sendGeofenceHit(
                GeofenceHitRequest(
                    baseRequest,
                    GeofenceHitPayload(
                        jsonBuilder
                            .g("geoIds", geoId)
                            .g("push_id", appId)
                            .g("transitionType", transitionType)
                            .d("isForeground", isForeground)
                            .b()
                    ),
                    MoEAppStateHelper.a()
                )
            )
        } catch (t: Throwable) {
            sdkInstance.d.e(1, t) { "$logTag geofenceHit() : " }
        }
    }

    fun getGeoIds(): List<String> {
        val geofenceIdentifiers = getGeofenceIdentifiers()
        // With no stored identifiers this returns an empty list; otherwise order is kept, e.g.
        // [(g1,c1),(g2,c2)] gives [g1,g2].
        if (geofenceIdentifiers.isEmpty()) return emptyList()
        return geofenceIdentifiers.map {
            it.geoId
        }
    }

    fun saveGeofenceCampaigns(geoCampaigns: List<GeoCampaign>) {
        // Only the geoId and campaignId of each campaign are kept; an empty input passes an empty
        // list on.
        val geofenceIdentifiers = geoCampaigns.map {
            GeofenceIdentifiers(
                geoId = it.geoId,
                campaignId = it.campaignId
            )
        }
        saveGeofenceIdentifiers(geofenceIdentifiers)
    }
}
