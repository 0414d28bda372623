package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

/**
 * First instrument tour step that sets only a hint title resource.
 */
internal object FirstInstrumentHighlightModel : SimpleTourHighlightModel(
        hintTitleRes = R.string.Lb0,
)
