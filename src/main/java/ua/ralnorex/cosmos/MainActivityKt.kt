/*
 * Wires a Material navigation bar to a NavController. A tap runs a caller action and then
 * navigates, and each destination change checks the matching bar item. For the destination with id
 * R.id.eN, the item is picked by the "sourceTabId_WebFragment" argument; for any other
 * destination, by whether the item's id appears in the destination's hierarchy. The public
 * extensions only forward to the private helpers below.
 */
package ua.ralnorex.cosmos

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.ralmetro.android.R
import java.lang.ref.WeakReference

// Tab the web destination was opened from, or null when none was passed
fun NavDestination.sourceTabId(arguments: Bundle?): Int? = readSourceTabId(this, arguments)

fun NavDestination.hasDestination(itemId: Int): Boolean = isInBackStack(this, itemId)

fun com.google.android.material.navigation.NavigationBarView.setupWithNavController(
    navController: NavController, onItemSelectedAction: (MenuItem) -> Unit
) = setUpNavigationBar(this, navController, onItemSelectedAction)

private fun onMenuItemSelected(
    onItemSelectedAction: (MenuItem) -> Unit, navController: NavController, item: MenuItem
): Boolean {
    onItemSelectedAction(item)
    // The caller action runs before navigation, whether or not navigation succeeds. The returned
    // Boolean tells the bar whether to show the item as selected.
    return NavigationUI.onNavDestinationSelected(item, navController)
}

private fun readSourceTabId(dest: NavDestination, args: Bundle?): Int? {
    val isWebFragment = dest.id == R.id.eN
    if (!isWebFragment) return null

    // -1 is the default both for a missing key and for null args, so a stored -1 also reads as
    // absent. For example, args holding 3 yield 3, and null args yield null.
    val sourceTabIdValue = args?.getInt("sourceTabId_WebFragment", -1) ?: -1
    val hasValue = sourceTabIdValue != -1

    return if (hasValue) sourceTabIdValue else null
}

private fun isInBackStack(dest: NavDestination, itemId: Int): Boolean {
    // hierarchy walks from the destination up through its parent graphs, so an item whose id names
    // an enclosing graph also matches.
    for (element in dest.hierarchy) {
        if (element.id == itemId) return true
    }
    return false
}

private fun setUpNavigationBar(
    navigationBarView: com.google.android.material.navigation.NavigationBarView,
    navController: NavController,
    onItemSelectedAction: (MenuItem) -> Unit
) {
    navigationBarView.setOnItemSelectedListener {
        return@setOnItemSelectedListener onMenuItemSelected(onItemSelectedAction, navController, it)
    }
    // The listener holds the bar only weakly, so the controller does not keep the view alive. Once
    // the view is collected, the listener removes itself on the next destination change.
    val weakReference = WeakReference(navigationBarView)
    navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController, destination: NavDestination, arguments: Bundle?
        ) {
            val view = weakReference.get()
            if (view == null) {
                navController.removeOnDestinationChangedListener(this)
                return
            }
            // Floating destinations, such as dialogs, leave the current selection unchanged.
            if (destination is FloatingWindow) {
                // Do not select any items in the bottom navigation bar
                return
            }

            val menu = view.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                // This is computed for each item but depends only on destination and arguments, so
                // every item sees the same value.
                val needSourceTabCheck = destination.sourceTabId(arguments)
                if (needSourceTabCheck == null) {
                    if (destination.hasDestination(item.itemId)) {
                        item.isChecked = true
                    }
                } else {
                    // When a source tab is given, only the item whose id equals it is checked,
                    // even if other items match the hierarchy.
                    if (item.itemId == needSourceTabCheck) {
                        item.isChecked = true
                    }
                }
            }
        }
    })
}
