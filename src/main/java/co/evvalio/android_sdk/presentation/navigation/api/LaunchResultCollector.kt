/*
 * Receives launch result events of one requested subclass, handing each to the supplied
 * FlowCollector.
 */
package co.evvalio.android_sdk.presentation.navigation.api

import co.evvalio.android_sdk.presentation.navigation.impl.LaunchResultEvent
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.FlowCollector

interface LaunchResultCollector {
    suspend fun <T : LaunchResultEvent> collect(klass: KClass<T>, collector: FlowCollector<T>)
}
