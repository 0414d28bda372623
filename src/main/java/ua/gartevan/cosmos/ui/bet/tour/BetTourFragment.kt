/*
 * Shows a non-interactive BetFragment as a tour. Of its three tabs, only the first holds content
 * (PositionsTourFragment), and the other two are empty Fragments with localized titles. It turns
 * off navigation sync, skips banner setup and hides the banner and pending-bonus layouts. It
 * blocks touches on the activity window while its view exists.
 */
package ua.gartevan.cosmos.ui.bet.tour

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.ralmetro.android.R
import ua.gartevan.cosmos.ui.bet.BetFragment
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabItem

class BetTourFragment : BetFragment() {

    /**
     * A constant, so isNavigationSyncEnabled is always false for the tour.
     */
    private val tourEnabled: Boolean = false

    override fun createTabItems(): MutableList<SimpleTabItem> {
        return mutableListOf(
            SimpleTabItem(
                PositionsTourFragment(),
                app.localizationManager.getText(R.string.bet_tab_positions)
            ),
            SimpleTabItem(
                Fragment(),
                app.localizationManager.getText(R.string.bet_tab_middle_title)
            ),
            SimpleTabItem(
                Fragment(),
                app.localizationManager.getText(R.string.bet_tab_last_title)
            )
        )
    }

    override val isNavigationSyncEnabled: Boolean
        get() = tourEnabled

    override fun setupBanner() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.apply {
            // The flag belongs to the whole activity window, so without clearing it here the
            // activity would stay untouchable after the tour view is gone.
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bannerLayout.root.visibility = View.GONE
        binding.pendingBonusLayout.root.visibility = View.GONE
        // Touches are blocked while the tour is shown
        activity?.window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }
}
