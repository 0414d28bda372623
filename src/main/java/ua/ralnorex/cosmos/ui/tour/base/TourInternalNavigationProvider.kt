package ua.ralnorex.cosmos.ui.tour.base

import ua.ralnorex.cosmos.ui.tour.instrument_details.SimpleTourHighlightModel

/**
 * A tour screen that moves through its own steps; the tour container asks it for the step shown
 * and whether it can go on, and its Next/Back first ask the screen to move a step (true when it
 * moved) before moving the pager.
 */
internal interface TourInternalNavigationProvider {
    fun getHighlightModel(): SimpleTourHighlightModel

    fun moveToNextStep(): Boolean

    fun isNextEnabled(): Boolean

    fun moveToPreviousStep(): Boolean
}
