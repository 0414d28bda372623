/*
 * Data class navigation action for the insights calendar; filterTime may be null.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.filter.FilterTime

data class OpenInsightsCalendar(val filterTime: FilterTime?) : NavAction()
