/*
 * Tour step with a hint title, targeting "trade_buttons" and a scroll offset.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

object TradeButtonsHighlightModel : SimpleTourHighlightModel(
    hintTitleRes = R.string.yb0,
    arrayOf("trade_buttons"),
    scrollOffset = R.dimen.x0
)
