/*
 * Toolbar account tour step defined by its hint title resource alone.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

internal object ToolbarAccountHighlightModel : SimpleTourHighlightModel(
        hintTitleRes = R.string.fb0,
)
