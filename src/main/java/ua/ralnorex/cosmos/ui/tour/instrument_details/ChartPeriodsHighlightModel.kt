package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

/**
 * Chart periods tour step with a hint title and a non-default scroll offset.
 */
internal object ChartPeriodsHighlightModel : SimpleTourHighlightModel(
        hintTitleRes = R.string.tb0,
        scrollOffset = R.dimen.p0,
)
