/*
 * Tour step with a hint title targeting the trends header and chart.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

object TrendsHighlightModel : SimpleTourHighlightModel(
hintTitleRes = R.string.Ab0,
    arrayOf("trends_header", "trends_chart"),
    scrollOffset = R.dimen.z0)
