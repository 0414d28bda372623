/*
 * Tour version of the portfolio screen. It fills the alerts, trades and orders tabs with the same
 * tour trades list and takes its view model from Koin's activity-scoped store, so sibling
 * fragments share one instance.
 */
package ua.ralnorex.cosmos.ui.tour.portfolio

import android.content.Context
import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import ua.ralnorex.cosmos.ui.portfolio.PortfolioFragment
import ua.ralnorex.cosmos.ui.tour.portfolio.trades.TourTradesListFragment

class TourPortfolioFragment : PortfolioFragment() {

    override fun createAlertsFragment(): Fragment = TourTradesListFragment()

    override fun createTradesFragment(): Fragment = TourTradesListFragment()

    override fun createOrdersFragment(): Fragment = TourTradesListFragment()

    override fun provideViewModel(): TourPortfolioViewModel = getSharedViewModel()

    /**
     * The progress handler is cleared only after the base attach has run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setProgressHandler(null)
    }
}
