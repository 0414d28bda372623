package ua.ralnorex.cosmos.ui.tour.instrument_details

import java.io.Serializable

/**
 * Represents instrument's details tour highlight step model.
 */
sealed class TourHighlightModel : Serializable
