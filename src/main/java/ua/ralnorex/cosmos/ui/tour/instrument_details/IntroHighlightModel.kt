/*
 * Intro tour step whose hint title resource is 0 rather than a string resource.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

internal object IntroHighlightModel : SimpleTourHighlightModel(hintTitleRes = 0)
