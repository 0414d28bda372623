/*
 * Stores geofence state for one SDK instance. The last sync time and the sync-enabled flag go into
 * key-value preferences. The geofence-to-campaign mapping is kept as one JSON object string under
 * a persistent-data key, with each geofence id as a key and its campaign id as the value. SDK
 * status, app id, base request and JSON builder are not stored here; each access reads them from
 * core helpers using the held context and SDK instance.
 */
package com.moengage.geofence.internal.repository.local

import android.content.Context
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.utils.JsonObjectBuilder
import com.moengage.core.internal.utils.baseRequest
import com.moengage.core.internal.utils.jsonObjectBuilder
import com.moengage.geofence.internal.model.GeofenceIdentifiers
import org.json.JSONObject

internal class LocalRepositoryImpl : LocalRepository {

    private val dataAccessor: DataAccessor
    private val sdkInstance: SdkInstance
    private val context: Context

    constructor(context: Context, dataAccessor: DataAccessor, sdkInstance: SdkInstance) {
        this.context = context
        this.dataAccessor = dataAccessor
        this.sdkInstance = sdkInstance
    }

    /**
     * Read from core metadata on every call, with no caching here.
     */
    override fun getAppId(): String {
        return CoreInternalHelper.getMeta(context, sdkInstance).appId
    }

    /**
     * Each access builds a new request, and the getter can throw InvalidEncryptionKeyException.
     */
    @get:Throws(InvalidEncryptionKeyException::class)
    override val baseRequest: BaseRequest?
        get() = baseRequest(context, sdkInstance)

    override val isSdkEnabled: Boolean
        get() = !CoreInternalHelper.isModuleDisabled(context, sdkInstance)

    override val isDeviceSyncEnabled: Boolean
        get() = CoreInternalHelper.getDevicePreference(context, sdkInstance).isDeviceRegistrationEnabled()

    override val jsonBuilder: JsonObjectBuilder
        get() = jsonObjectBuilder(context, sdkInstance)

    override fun getLastSyncTime(): Long {
        // Returns 0 until a sync time has been saved, so a fresh install reads as never synced.
        return dataAccessor.preference().getLong("last_geo_sync_time", 0L)
    }


    override fun setLastSyncTime(lastSyncTime: Long) {
        dataAccessor.preference().putLong("last_geo_sync_time", lastSyncTime)
    }

    override fun getGeofenceIdentifiers(): List<GeofenceIdentifiers> {
        // With no stored entry the result is an empty list. A stored string that is not a JSON
        // object makes the JSONObject constructor throw, and that exception reaches the caller.
        val geofencesStr =
            dataAccessor.persistentData().get("geo_list")?.data ?: return emptyList()
        val geofences = mutableListOf<GeofenceIdentifiers>()
        val jsonObject = JSONObject(geofencesStr)
        for (i in 0 until jsonObject.length()) {
            jsonObject.keys()
        }
        // The order follows the JSONObject's key iteration, which need not match the order in
        // which the identifiers were saved.
        jsonObject.keys().forEach { geofenceId ->
            geofences.add(GeofenceIdentifiers(geofenceId, jsonObject.getString(geofenceId)))
        }
        return geofences
    }

    override fun setGeofenceSyncEnabled(isGeofenceSyncEnabled: Boolean) {
        dataAccessor.preference()
            .putBoolean("is_geo_sync_enabled", isGeofenceSyncEnabled)
    }

    override fun isGeofenceSyncEnabled(): Boolean {
        // Returns false until setGeofenceSyncEnabled has been called.
        return dataAccessor.preference()
            .getBoolean("is_geo_sync_enabled", false)
    }

    override fun saveGeofenceIdentifiers(geofenceIdentifiers: List<GeofenceIdentifiers>) {
        val jsonObject = JSONObject()
        geofenceIdentifiers.forEach {
            // Keys are geofence ids, so duplicates collapse and the later campaignId wins. For
            // example, [(A,c1),(A,c2)] stores {"A":"c2"}.
            jsonObject.put(it.geoId, it.campaignId)
        }
        // Replaces the whole stored mapping. An empty list stores "{}" rather than deleting the
        // key, and that reads back as an empty list.
        dataAccessor.persistentData().put("geo_list", jsonObject.toString())
    }

    override fun resetGeofenceIdentifiers() {
        // After the key is deleted, getGeofenceIdentifiers returns an empty list.
        dataAccessor.persistentData().delete("geo_list")
    }
}
