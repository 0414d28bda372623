package com.moengage.cards.core.internal

import android.content.Context
import com.moengage.cards.core.internal.repository.CardCache
import com.moengage.cards.core.internal.repository.CardRepository
import com.moengage.cards.core.internal.repository.local.LocalRepositoryImpl
import com.moengage.cards.core.internal.repository.remote.ApiManager
import com.moengage.cards.core.internal.repository.remote.RemoteRepositoryImpl
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils

/**
 * The `CardInstanceProvider` is a singleton object that manages the creation and retrieval of
 * instances of various classes related to the Card module.
 */
internal object CardInstanceProvider {

    /**
     * Each map keeps one object per key from sdkInstance.instanceMeta.instanceId; writes happen only under the
     * class lock.
     */
    private val cacheMap: MutableMap<String, CardCache> = LinkedHashMap()
    private val controllerMap: MutableMap<String, CardController> = LinkedHashMap()
    private val repositoryMap: MutableMap<String, CardRepository> = LinkedHashMap()

    /**
     * Get an instance of `CardCache` associated with the provided `SdkInstance`.
     *
     * @param sdkInstance The `SdkInstance` for the desired `CardCache`.
     * @return The `CardCache` instance.
     */
    fun getCardCache(sdkInstance: SdkInstance): CardCache {
        // Checked once without the lock, then again inside it, so callers that race on a missing
        // key still get the same CardCache.
        return cacheMap[sdkInstance.instanceMeta.instanceId] ?: synchronized(CardInstanceProvider::class.java) {
            (cacheMap[sdkInstance.instanceMeta.instanceId] ?: CardCache()).also {
                cacheMap[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    /**
     * Get an instance of `CardController` associated with the provided `SdkInstance`.
     *
     * @param sdkInstance The `SdkInstance` for the desired `CardController`.
     * @return The `CardController` instance.
     */
    fun getCardController(sdkInstance: SdkInstance): CardController {
        // Same double check as the cache, so there is only one controller per key, and so only one
        // set of observers and one sync manager.
        return controllerMap[sdkInstance.instanceMeta.instanceId] ?: synchronized(CardInstanceProvider::class.java) {
            (controllerMap[sdkInstance.instanceMeta.instanceId] ?: CardController(sdkInstance)).also {
                controllerMap[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    /**
     * Get an instance of `CardRepository` associated with the provided `SdkInstance`.
     *
     * @param context     The Android `Context`.
     * @param sdkInstance The `SdkInstance` for the desired `CardRepository`.
     * @return The `CardRepository` instance.
     */
    fun getCardRepository(context: Context, sdkInstance: SdkInstance): CardRepository {
        // The context is used only when the repository is first created; later calls with a
        // different context return the existing one.
        return repositoryMap[sdkInstance.instanceMeta.instanceId] ?: synchronized(CardInstanceProvider::class.java) {
            (repositoryMap[sdkInstance.instanceMeta.instanceId] ?: createRepository(context, sdkInstance)).also {
                repositoryMap[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    /**
     * Create a new instance of `CardRepository` for the provided `Context` and `SdkInstance`.
     *
     * @param context     The Android `Context`.
     * @param sdkInstance The `SdkInstance` for the `CardRepository`.
     * @return A new `CardRepository` instance.
     */
    private fun createRepository(context: Context, sdkInstance: SdkInstance): CardRepository {
        val appContext = CoreUtils.getApplicationContext(context)
        val remoteRepositoryImpl =
            RemoteRepositoryImpl(
                ApiManager(
                    sdkInstance,
                    CoreInternalHelper.getAuthorizationHandlerInstance(
                        appContext,
                        sdkInstance
                    )
                ), sdkInstance
            )
        val localRepositoryImpl =
            LocalRepositoryImpl(appContext, sdkInstance)
        // The remote and local repositories are built from the same appContext and sdkInstance as
        // the repository that wraps them.
        return CardRepository(remoteRepositoryImpl, localRepositoryImpl, sdkInstance)
    }
}
