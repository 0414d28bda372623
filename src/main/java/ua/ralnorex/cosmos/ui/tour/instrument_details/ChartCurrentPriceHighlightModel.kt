package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

/**
 * Chart current price tour step that sets only its hint title resource.
 */
internal object ChartCurrentPriceHighlightModel : SimpleTourHighlightModel(
        hintTitleRes = R.string.sb0,
)
