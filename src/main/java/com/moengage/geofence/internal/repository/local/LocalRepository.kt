package com.moengage.geofence.internal.repository.local

import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.utils.JsonObjectBuilder
import com.moengage.geofence.internal.model.GeofenceIdentifiers

/**
 * Local state of the geofence module: the last sync time, the runtime sync flag, the saved pairs
 * of geofence id and campaign id, and SDK status values. Reading the base request can throw
 * InvalidEncryptionKeyException.
 */
internal interface LocalRepository {

    //region SDK Status
    val isSdkEnabled: Boolean

    val isDeviceSyncEnabled: Boolean

    val jsonBuilder: JsonObjectBuilder
    //endregion

    //region GeofenceMeta
    /**
     * @return [Long] last geofence sync time.
     */
    fun getLastSyncTime(): Long

    /**
     * @param lastSyncTime [Long] last geofence sync time.
     */
    fun setLastSyncTime(lastSyncTime: Long)
    //endregion

    //region GeofenceData
    /**
     * Returns the saved list of geofence identifiers
     * @see GeofenceIdentifiers
     */
    fun getGeofenceIdentifiers(): List<GeofenceIdentifiers>


    /**
     * Save the geofence sync enabled flag
     * @param isGeofenceSyncEnabled [Boolean]
     */
    fun setGeofenceSyncEnabled(isGeofenceSyncEnabled: Boolean)

    /**
     * The `isGeofenceSyncEnabled` is a [Boolean] that informs whether the runtime geofence sync was enabled
     */
    fun isGeofenceSyncEnabled(): Boolean

    /**
     * @param geofenceIdentifiers [List] of [GeofenceIdentifiers] to save
     * @see GeofenceIdentifiers
     */
    fun saveGeofenceIdentifiers(geofenceIdentifiers: List<GeofenceIdentifiers>)

    /**
     * Remove all geofences from database
     */
    fun resetGeofenceIdentifiers()
    //endregion

    @get:Throws(InvalidEncryptionKeyException::class)
    val baseRequest: BaseRequest?
    /**
     * Returns the current application Id
     */
    fun getAppId(): String

}
