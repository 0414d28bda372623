package ua.ralnorex.cosmos.core.action.navigation

import android.view.View

/**
 * Asks for the info popup of a withdrawal method, anchored to the tapped chevron.
 */
class WithdrawMethodInfo(chevron: View) : NavAction() {
    val view: View = chevron
}
