package ua.gartevan.cosmos.ui.instrument.details.positions

import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.gartevan.cosmos.ui.bet.positions.PositionsListFragment
import ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsOldViewModel

/**
 * Positions tab of the instrument details: the positions grid narrowed to the instrument the
 * parent details screen shows.
 */
class InstrumentPositionsFragment : PositionsListFragment() {

    /**
     * Created on first access, when the fragment is attached to the details screen it reads the
     * symbol from.
     */
    override val viewModel: InstrumentPositionsViewModel by viewModel {
        parametersOf(requireParentFragment().getViewModel<InstrumentDetailsOldViewModel>().chartManager.getSavedSymbol())
    }
}
