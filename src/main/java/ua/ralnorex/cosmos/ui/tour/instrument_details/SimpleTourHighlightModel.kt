/*
 * Holds one tour step's hint title resource, its optional list item ids and its scroll offset
 * dimension, which defaults to R.dimen.B.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.ralmetro.android.R

sealed class SimpleTourHighlightModel(
        @param:StringRes
        val hintTitleRes: Int,
        val listItemIds: Array<String> = emptyArray(),
        @param:DimenRes
        val scrollOffset: Int = R.dimen.B,
) : TourHighlightModel()
