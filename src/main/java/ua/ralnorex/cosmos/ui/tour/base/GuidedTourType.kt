package ua.ralnorex.cosmos.ui.tour.base

/**
 * The two guided tours; tourName is the value sent with the tour analytics events.
 */
enum class GuidedTourType(val tourName: String) {
    BASICS("basics"),
    ADVANCED("advanced")
}
