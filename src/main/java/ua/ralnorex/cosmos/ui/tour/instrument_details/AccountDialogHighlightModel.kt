/*
 * Single tour step object for the account dialog that supplies only a hint title string resource.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

internal object AccountDialogHighlightModel : SimpleTourHighlightModel(
        hintTitleRes = R.string.Xa0,
)
