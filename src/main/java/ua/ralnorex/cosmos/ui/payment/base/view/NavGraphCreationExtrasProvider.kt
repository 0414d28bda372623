/*
 * Yields CreationExtras from extrasProducer when one is given, and otherwise from the back stack
 * entry's defaults.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryLazy: Lazy<NavBackStackEntry>,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The lazy entry is read only on the fallback path, so it stays unresolved while a
        // producer exists.
        return extrasProducer?.invoke() ?: backStackEntryLazy.value.defaultViewModelCreationExtras
    }
}
