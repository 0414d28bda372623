/*
 * Tour step for list item quantity_section, with its own hint title and scroll offset.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

internal object QuantityHighlightModel : SimpleTourHighlightModel(
        hintTitleRes = R.string.wb0,
        listItemIds = arrayOf("quantity_section"),
        scrollOffset = R.dimen.w0,
)
