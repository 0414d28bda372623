/*
 * Dropdown defaults preset whose only change is the OpenAccountSnapshot navigation action.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSnapshot

class AccountMetricsDefaults : Dropdown.Defaults(navAction = OpenAccountSnapshot)
