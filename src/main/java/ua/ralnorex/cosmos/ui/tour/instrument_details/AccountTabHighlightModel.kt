/*
 * Account tab tour step that passes 0 instead of a string resource as its hint title.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

internal object AccountTabHighlightModel : SimpleTourHighlightModel(hintTitleRes = 0)
