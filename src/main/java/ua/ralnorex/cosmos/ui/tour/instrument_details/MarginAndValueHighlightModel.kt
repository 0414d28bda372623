/*
 * Tour step over two list items, margin_req_data and value_data, with a custom scroll offset.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

internal object MarginAndValueHighlightModel : SimpleTourHighlightModel(
        hintTitleRes = R.string.vb0,
        listItemIds = arrayOf("margin_req_data", "value_data"),
        scrollOffset = R.dimen.s0,
)
