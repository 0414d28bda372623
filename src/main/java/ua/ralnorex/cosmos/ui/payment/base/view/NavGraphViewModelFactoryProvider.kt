/*
 * Yields the back stack entry's default ViewModelProvider.Factory and resolves the lazy entry on
 * first use.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactoryProvider(
    private val backStackEntryLazy: Lazy<NavBackStackEntry>,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = backStackEntryLazy.value.defaultViewModelProviderFactory
}
