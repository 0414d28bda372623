/*
 * Joins result publishers and result consumers through one event flow. Whatever publish emits
 * reaches every active collect call whose requested subclass matches, so the code that starts an
 * external flow and the code awaiting its result only need the same instance.
 */
package co.evvalio.android_sdk.presentation.navigation.impl

import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultCollector
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultPublisher
import co.evvalio.android_sdk.utils.singleEventFlow
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Scoped to EvvalioSDKScope so publishers and collectors share one flow within it.
 */
@EvvalioSDKScope
internal class LaunchResultStream @Inject constructor() :
    LaunchResultCollector, LaunchResultPublisher {

    private val launchResultEventFlow = singleEventFlow<LaunchResultEvent>()

    override suspend fun <T : LaunchResultEvent> collect(
        klass: KClass<T>,
        collector: FlowCollector<T>
    ) {
        // Events of any other subclass are skipped for this collector, and the call suspends for
        // as long as collection continues.
        launchResultEventFlow.filterIsInstance(klass).collect(collector)
    }

    override fun publish(event: LaunchResultEvent) {
        // tryEmit does not suspend, so results can be published from plain, non-coroutine
        // callbacks.
        launchResultEventFlow.tryEmit(event)
    }
}
