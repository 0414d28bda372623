/*
 * Tour step with a hint title, targeting "trade_conditions_header" with a dimension scroll offset.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

object TradingConditionsHighlightModel : SimpleTourHighlightModel(
    hintTitleRes = R.string.zb0,
    arrayOf("trade_conditions_header"),
    scrollOffset = R.dimen.y0)
