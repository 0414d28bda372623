package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

/**
 * Favorites tour step, shown over the toolbar favorite button by the details fragment.
 */
internal object FavoritesHighlightModel : SimpleTourHighlightModel(
        hintTitleRes = R.string.ub0,
)
