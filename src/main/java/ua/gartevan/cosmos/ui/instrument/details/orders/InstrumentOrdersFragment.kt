package ua.gartevan.cosmos.ui.instrument.details.orders

import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.gartevan.cosmos.ui.bet.orders.OrdersListFragment
import ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsOldViewModel

/**
 * Orders tab of the instrument details: the orders grid narrowed to the instrument the parent
 * details screen shows.
 */
class InstrumentOrdersFragment : OrdersListFragment() {

    /**
     * Created on first access, when the fragment is attached to the details screen it reads the
     * symbol from.
     */
    override val viewModel: InstrumentOrdersViewModel by viewModel {
        parametersOf(requireParentFragment().getViewModel<InstrumentDetailsOldViewModel>().chartManager.getSavedSymbol())
    }
}
