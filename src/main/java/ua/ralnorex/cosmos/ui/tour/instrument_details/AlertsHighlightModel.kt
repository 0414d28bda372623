package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

/**
 * Alerts tour step, for which the details fragment highlights the toolbar alert button.
 */
internal object AlertsHighlightModel : SimpleTourHighlightModel(
        hintTitleRes = R.string.rb0,
)
