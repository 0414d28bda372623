/*
 * Portfolio tab tour step that supplies only a hint title resource.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

internal object PortfolioTabHighlightModel : SimpleTourHighlightModel(
        hintTitleRes = R.string.Gb0,
)
