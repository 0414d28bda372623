/*
 * On each trigger, records a start time, logs it, and forwards every context that the category tab
 * loader emits to the downstream collector.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import ua.gartevan.cosmos.utils.logDebug

internal class TriggerFlatMapTransform(
    private val scope: CoroutineScope,
    private val provider: CategoryTabsHomeItemProvider,
) {
    suspend fun invoke(collector: FlowCollector<CategoryTabsFetchContext>, unit: Unit) {
        val triggerStartedAt = SystemClock.elapsedRealtime()
        logDebug(scope, "CategoryTabsHomeItemProvider trigger received")
        // The inner flow is cold, so the loader runs only when emitAll collects it, and it
        // receives the trigger's start time.
        collector.emitAll(flow { CategoryTabsLoader(provider, triggerStartedAt).loadCategoryTabs(this) })
    }
}
