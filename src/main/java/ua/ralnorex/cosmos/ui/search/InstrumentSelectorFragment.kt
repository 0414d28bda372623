/*
 * Shows the instruments named by this screen's navigation arguments, with a Back button and a
 * Title toolbar, and sends instrument taps on to a details screen. Koin builds the view model with
 * the selector params taken from the arguments. Each time a view binding is created, the fragment
 * observes the view model's trigger and builds a shortcut controller over the view model's state.
 * The fragment is that controller's navHandler, so OpenInstrumentDetails actions come back through
 * handle(). handle() turns them into a search-graph navigation, and onDestroyView clears the
 * controller.
 */
package ua.ralnorex.cosmos.ui.search

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCategoryInstrumentsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.ui.instruments.ShortcutInstrumentsViewController
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.utils.events.enums.OrderSource

class InstrumentSelectorFragment : ToolbarFragment<FragmentCategoryInstrumentsBinding>() {

    /**
     * Built anew in setupController for each view binding, so it always wraps the current binding
     * and view lifecycle.
     */
    private var shortcutController: ShortcutInstrumentsViewController? = null

    private val args: InstrumentSelectorFragmentArgs by navArgs()

    /**
     * The selector params from the navigation arguments are handed to Koin as the injection
     * parameter for this view model.
     */
    private val viewModel: InstrumentSelectorViewModel by viewModel {
        parametersOf(args.instrumentSelectorParams)
    }

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
            Back(),
            Title(description = args.title)
        )

    override val layoutId: Int get() {
        return R.layout.fragment_category_instruments
    }

    override fun onBindingCreated(binding: FragmentCategoryInstrumentsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is added again for a new view.
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
        setupController()
    }

    override fun handle(action: NavAction): NavResult {
        // Instruments opened from this screen carry an empty category and are always tagged with
        // the TRADE order source.
        if (action is OpenInstrumentDetails) {
            return findNavController().tryNavigate(
                InstrumentSelectorFragmentDirections.searchGraphDirections(
                    InstrumentParams(
                        symbol = action.symbol,
                        name = action.name,
                        chartPeriod = action.chartPeriod,
                        instrumentsType = action.instrumentsType,
                        suffix = action.suffix,
                        category = "",
                        source = OrderSource.TRADE.value
                    )
                )
            )
        }
        // Any action other than OpenInstrumentDetails falls through to the base fragment's
        // handling.
        return super.handle(action)
    }

    private fun setupController() {
        shortcutController = ShortcutInstrumentsViewController(
            lifecycleOwner = viewLifecycleOwner,
            binding = binding.sectionShortcutInstruments,
            viewState = viewModel.shortcutViewState,
            stateEditor = viewModel.shortcutStateEditor,
            localizationManager = localizationManager,
            notificationHelper = notificationHelper,
            navHandler = this
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the controller tied to the binding that is going away; the reference stays
        // until setupController replaces it.
        shortcutController?.onCleared()
    }
}
