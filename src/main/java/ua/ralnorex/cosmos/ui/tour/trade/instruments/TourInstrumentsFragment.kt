/*
 * Displays the shared instruments screen in TOUR mode and takes its TourCategoryViewModel from
 * Koin's shared view model store, scoped to the hosting activity.
 */
package ua.ralnorex.cosmos.ui.tour.trade.instruments

import org.koin.android.viewmodel.ext.android.getSharedViewModel
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsDisplayMode
import ua.ralnorex.cosmos.ui.instruments.TradeInstrumentsFragment

class TourInstrumentsFragment: TradeInstrumentsFragment() {

    override val displayMode get() = InstrumentsDisplayMode.TOUR

    override fun provideCategoryViewModel(): TourCategoryViewModel {
        return getSharedViewModel<TourCategoryViewModel>()
    }
}
