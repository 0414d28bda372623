/*
 * Yields the back stack entry's ViewModelStore, so view models stored there live as long as that
 * entry.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(
    private val backStackEntryLazy: Lazy<NavBackStackEntry>,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = backStackEntryLazy.value.viewModelStore
}
