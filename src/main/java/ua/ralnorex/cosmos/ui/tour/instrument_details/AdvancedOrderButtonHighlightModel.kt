package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

/**
 * Tour step targeting list item advance_order_button, with a custom hint title and scroll offset.
 */
internal object AdvancedOrderButtonHighlightModel : SimpleTourHighlightModel(
        hintTitleRes = R.string.xb0,
        listItemIds = arrayOf("advance_order_button"),
        scrollOffset = R.dimen.u0,
)
