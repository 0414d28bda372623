/*
 * Keeps one in-memory object per runtime class for the SDK scope, replacing any earlier value of
 * that class.
 */
package co.evvalio.android_sdk.data.evvalio.cache

import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import javax.inject.Inject
import kotlin.reflect.KClass

@EvvalioSDKScope
internal class EvvalioCacheDataSource @Inject constructor() {
    private val cacheMap: MutableMap<KClass<*>, Any> = mutableMapOf()

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: KClass<T>): T? = cacheMap[key]?.let { it as T }
    /**
     * The key is value::class, so an instance of a subclass is found only by its own class and not
     * by a supertype.
     */
    fun <T : Any> set(value: T) = cacheMap.put(value::class, value)
}
