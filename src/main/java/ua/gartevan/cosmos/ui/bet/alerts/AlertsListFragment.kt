/*
 * Shows alerts in the shared bet list and turns swipes into alert actions: forward reports a
 * tracking event then deletes the alert at that position, backward opens the editor with the id
 * and alert the view model returns. It also adds an options menu with a localized item title.
 */
package ua.gartevan.cosmos.ui.bet.alerts

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import java.util.Locale
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.utils.navigateToDirection
import ua.gartevan.cosmos.ui.bet.BetListFragment
import ua.gartevan.cosmos.ui.bet.adapter.Bet
import ua.gartevan.cosmos.ui.bet.proxy.BetProxyFragmentDirections

class AlertsListFragment : BetListFragment() {

    override val betType = Bet.BetType.ALERTS_GRID

    override val viewModel: AlertsListViewModel by viewModel()

    override val gridLayoutId = R.layout.P
    override val swipeSensitivity = 48

    override fun onSwipeForward(position: Int) {
        // The id is read before deleteAlert runs, since after removal this position may no longer
        // refer to the same alert.
        val (id, _) = viewModel.getAlertToEdit(position)
        trackSwipe(betType.name.lowercase(Locale.ROOT), id, "close")
        viewModel.deleteAlert(position)
    }

    override fun onSwipeBackward(position: Int) {
        val (id, alert) = viewModel.getAlertToEdit(position)
        val direction = BetProxyFragmentDirections.actionPositionsToAlertEditor(id, alert)
        findNavController().navigateToDirection(direction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's onCreateOptionsMenu is not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.b, menu)
        val legendItem = menu.findItem(R.id.N)
        legendItem.title = localizationManager.getText(R.string.l3)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.N -> findNavController().navigate(R.id.d1)
        }
        // The base result is returned even for the handled item, so parent handling still runs.
        return super.onOptionsItemSelected(item)
    }
}
