/*
 * Keeps one controller, repository and cache per SDK instance id, each created lazily on its first
 * request. Every getter first reads its map without locking. On a miss it checks the map again
 * inside a lock on the provider class, so concurrent first calls create a single object. Later
 * calls with the same instance id get that same object back, whatever SdkInstance or Context they
 * pass.
 */
package com.moengage.geofence.internal

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.m0
import com.moengage.geofence.internal.repository.GeofenceRepository
import com.moengage.geofence.internal.repository.local.LocalRepositoryImpl
import com.moengage.geofence.internal.repository.remote.ApiManager
import com.moengage.geofence.internal.repository.remote.RemoteRepositoryImpl

internal object GeofenceInstanceProvider {

    private val controllers: MutableMap<String, GeofenceController> = mutableMapOf()

    private val repositories: MutableMap<String, GeofenceRepository> = mutableMapOf()

    private val caches: MutableMap<String, GeofenceCache> = mutableMapOf()

    fun getCache(sdkInstance: SdkInstance): GeofenceCache {
        // Keyed by instance id, so two SdkInstance objects that carry the same id share one cache.
        val appId = sdkInstance.instanceMeta.instanceId
        val existingCache: GeofenceCache? = caches[appId]
        if (existingCache != null) return existingCache
        return synchronized(GeofenceInstanceProvider::class.java) {
            val newCache: GeofenceCache? = caches[appId]
            if (newCache != null) {
                newCache
            } else {
                GeofenceCache().also { caches[appId] = it }
            }
        }
    }

    fun getController(sdkInstance: SdkInstance): GeofenceController {
        val appId = sdkInstance.instanceMeta.instanceId
        val existingController = controllers[appId]
        if (existingController != null) return existingController

        // The second lookup inside the lock covers a caller that created the controller between
        // the unlocked read and taking the lock.
        return synchronized(GeofenceInstanceProvider::class.java) {
            val newController: GeofenceController? = controllers[appId]
            if (newController != null) {
                newController
            } else {
                GeofenceController(sdkInstance).also { controllers[appId] = it }
            }
        }
    }

    fun getRepository(context: Context, sdkInstance: SdkInstance): GeofenceRepository {
        val contextToUse = context.m0()
        val appId = sdkInstance.instanceMeta.instanceId
        val existingRepositoryObject = repositories[appId]
        // Once a repository exists, the context passed on later calls for the same instance id is
        // not used; the repository keeps the contextToUse from the call that built it.
        if (existingRepositoryObject != null) return existingRepositoryObject
        return synchronized(GeofenceInstanceProvider::class.java) {
            val newController: GeofenceRepository? = repositories[appId]
            if (newController != null) {
                newController
            } else {
                // Wires a remote repository around an ApiManager and a local repository, each
                // built from contextToUse and this instance.
                GeofenceRepository(
                    remoteRepository = RemoteRepositoryImpl(
                        sdkInstance,
                        ApiManager(sdkInstance, CoreInternalHelper.r(contextToUse, sdkInstance))
                    ),
                    localRepository = LocalRepositoryImpl(
                        contextToUse, CoreInternalHelper.l(contextToUse, sdkInstance),
                        sdkInstance
                    ),
                    sdkInstance
                ).also {
                    repositories[appId] = it
                }
            }
        }
    }
}
