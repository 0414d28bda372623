/*
 * Reuses the order screen to edit an existing order. It shows only the tab that matches the
 * order's source type, and it has no options menu and no tab changes for trading hours.
 */
package ua.gartevan.cosmos.ui.order.modify

import android.view.Menu
import android.view.MenuInflater

import androidx.compose.runtime.internal.StabilityInferred

import com.ralmetro.android.R

import ua.gartevan.cosmos.ui.order.create.OrderFragment

@StabilityInferred(parameters = 1)
class ModifyOrderFragment : OrderFragment() {

    override val title: String
        get() = viewModel.localization.getText(R.string.fJ)

    /**
     * Empty, so trading hours never change the tabs on this screen.
     */
    override fun updateTabsForTradingHours(isOutOfTradingHours: Boolean) {
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    override fun setupTabs() {
        // Source type 1 adds only the limit tab and 2 only the stop tab; any other value adds no
        // tab here.
        when (viewModel.sourceType) {
            1 -> {
                addLimitTab()
            }

            2 -> {
                addStopTab()
            }

            else -> {
            }
        }
    }
}
