/*
 * Supplies an AccountsDataManager on demand: calling an instance as a function asks Koin, reached
 * through the stored ComponentCallbacks, for that type.
 */
package ua.gartevan.cosmos.old.features.connectors.helpers

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ua.gartevan.cosmos.data.managers.AccountsDataManager

/** Resolves [AccountsDataManager] from the root Koin scope. */
class AccountsDataManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AccountsDataManager {

    /**
     * Nothing is cached here, and a missing Koin definition fails at call time rather than at
     * construction.
     */
    override operator fun invoke() =
        componentCallbacks.getKoin().get<AccountsDataManager>(qualifier, parameters)
}
