/*
 * Supplies a TracePerformanceHelper on demand: calling an instance as a function asks Koin,
 * reached through the stored ComponentCallbacks, for that type.
 */
package ua.gartevan.cosmos.old.features.connectors.helpers

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ua.gartevan.cosmos.utils.TracePerformanceHelper

/** Resolves [TracePerformanceHelper] from the root Koin scope. */
class TracePerformanceHelperProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TracePerformanceHelper {

    /**
     * Nothing is cached here, and a missing Koin definition fails at call time rather than at
     * construction.
     */
    override operator fun invoke() =
        componentCallbacks.getKoin().get<TracePerformanceHelper>(qualifier, parameters)
}
