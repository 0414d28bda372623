package ua.ralnorex.cosmos.ui.tour.base

import ua.ralnorex.cosmos.ui.tour.instrument_details.SimpleTourHighlightModel

/**
 * A tour screen that moves through its own steps; the tour container asks it for the step shown
 * and whether it can go on.
 */
internal interface TourInternalNavigationProvider {
    fun getHighlightModel(): SimpleTourHighlightModel

    fun isBottomBarVisible(): Boolean

    fun isNextEnabled(): Boolean

    fun isTourRunning(): Boolean
}
