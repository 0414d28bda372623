/*
 * Trades list for the tour, reading its view model from Koin's activity-scoped store that it
 * shares with sibling fragments.
 */
package ua.ralnorex.cosmos.ui.tour.portfolio.trades

import org.koin.android.viewmodel.ext.android.getSharedViewModel
import ua.ralnorex.cosmos.ui.portfolio.trades.TradesListFragment

class TourTradesListFragment : TradesListFragment() {

    override fun provideViewModel(): TourTradesViewModel = getSharedViewModel()
}
