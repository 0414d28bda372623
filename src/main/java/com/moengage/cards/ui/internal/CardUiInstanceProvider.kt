/*
 * Holds one CardUiCache, one ImageCache and one CardUiRepository per SDK instance, keyed by the
 * instance id, so every caller for the same instance gets the same objects. Each getter first
 * reads its map without locking. On a miss it locks on the provider class, checks the map again,
 * and only then creates and stores the object. The second check stops two threads that both missed
 * from building two objects. The image cache and the repository are built with the application
 * context taken from the given context.
 */
package com.moengage.cards.ui.internal

import android.content.Context
import com.moengage.cards.ui.internal.repository.CardUiCache
import com.moengage.cards.ui.internal.repository.CardUiRepository
import com.moengage.cards.ui.internal.repository.local.LocalRepositoryImpl
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.getAppContext

/**
 * @suppress
 *
 */
internal object CardUiInstanceProvider {

    /**
     * Nothing in this object removes entries, so each stored object lasts as long as the process.
     */
    private val repositoryMap: MutableMap<String, CardUiRepository> = mutableMapOf()

    private val cacheMap: MutableMap<String, CardUiCache> = mutableMapOf()

    private val imageCacheMap = mutableMapOf<String, ImageCache>()

    fun getCardUiCache(sdkInstance: SdkInstance): CardUiCache {
        return cacheMap[sdkInstance.instanceMeta.instanceId] ?: synchronized(CardUiInstanceProvider::class.java) {
            return cacheMap[sdkInstance.instanceMeta.instanceId]
                ?: CardUiCache().also {
                    cacheMap[sdkInstance.instanceMeta.instanceId] = it
                }
        }
    }

    fun getImageCache(context: Context, sdkInstance: SdkInstance): ImageCache {
        return imageCacheMap[sdkInstance.instanceMeta.instanceId] ?: synchronized(
            CardUiInstanceProvider::class.java
        ) {
            return imageCacheMap[sdkInstance.instanceMeta.instanceId] ?: ImageCache(
                context.getAppContext(), sdkInstance
            ).also {
                imageCacheMap[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    fun getCardUiRepository(context: Context, sdkInstance: SdkInstance): CardUiRepository {
        return repositoryMap[sdkInstance.instanceMeta.instanceId] ?: synchronized(
            CardUiInstanceProvider::class.java
        ) {
            return repositoryMap[sdkInstance.instanceMeta.instanceId] ?: CardUiRepository(
                LocalRepositoryImpl(context.getAppContext(), sdkInstance),
                sdkInstance
            ).also {
                repositoryMap[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }
}
