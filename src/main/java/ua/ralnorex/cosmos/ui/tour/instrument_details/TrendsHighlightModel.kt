package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

/**
 * Both keys, header and chart, are highlighted together in one step.
 */
object TrendsHighlightModel : SimpleTourHighlightModel(
titleRes = R.string.Ab0,
    arrayOf("trends_header", "trends_chart"),
    highlightViewPadding = R.dimen.z0)
