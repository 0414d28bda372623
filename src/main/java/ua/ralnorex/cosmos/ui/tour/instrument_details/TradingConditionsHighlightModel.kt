package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

/**
 * Highlights the view keyed "trade_conditions_header", padded by R.dimen.y0.
 */
object TradingConditionsHighlightModel : SimpleTourHighlightModel(
    titleRes = R.string.zb0,
    arrayOf("trade_conditions_header"),
    highlightViewPadding = R.dimen.y0)
