/*
 * Looks up the back stack entry for navGraphId through the fragment's NavController, and repeats
 * the lookup on every call.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : Function0<NavBackStackEntry> {

    /**
     * getBackStackEntry throws IllegalArgumentException when that graph is not on the back stack.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
