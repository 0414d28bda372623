/*
 * Holds the two actions for the footer buttons; viewType 2 sends it to the footer row.
 */
package ua.ralnorex.cosmos.ui.menu.myprofile.adapter

import ua.ralnorex.cosmos.core.action.navigation.NavAction

data class MyProfileFooterButtonsItem(
        val navActionLogoutAcccount: NavAction,
        val navActionDeleteAcccount: NavAction,
) : MyProfileItem() {
    init {
        viewType = 2
    }
}
