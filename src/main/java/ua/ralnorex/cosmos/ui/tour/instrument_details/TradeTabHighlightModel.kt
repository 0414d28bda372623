/*
 * Tour step setting only a hint title; other constructor arguments use defaults.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import com.ralmetro.android.R

object TradeTabHighlightModel : SimpleTourHighlightModel(
    hintTitleRes = R.string.Mb0
)
