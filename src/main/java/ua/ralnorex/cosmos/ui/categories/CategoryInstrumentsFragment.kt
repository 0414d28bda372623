/*
 * Shows the instruments of one category. Navigation arguments give the category path, name and
 * weight-sort flag, which go to the Koin-built view model. In onBindingCreated the view model's
 * trigger is observed and a ShortcutInstrumentsViewController is built over the view model's
 * shortcut state and editor. Taps come back through handle(), which opens instrument details in
 * the search graph. The controller is cleared when the view is destroyed.
 */
package ua.ralnorex.cosmos.ui.categories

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
import ua.ralnorex.cosmos.ui.utils.navigateToDirection
import ua.ralnorex.cosmos.utils.events.enums.OrderSource

class CategoryInstrumentsFragment : ToolbarFragment<FragmentCategoryInstrumentsBinding>() {

    private val navArgs: CategoryInstrumentsFragmentArgs by navArgs()

    /**
     * Parameters are passed by position, so the view model definition gets path, name and sort
     * flag in this order. navArgs is read only when the view model is first accessed.
     */
    private val viewModel: CategoryInstrumentsViewModel by viewModel {
        parametersOf(
            navArgs.categoryPath,
            navArgs.categoryName,
            navArgs.sortByWeight
        )
    }

    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbarSection
    /**
     * The toolbar has a back button and a title showing the category name from the arguments.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
            Back(),
            Title(description = navArgs.categoryName)
        )
    override val layoutId: Int
        get() = R.layout.j4

    /**
     * The controller is rebuilt for each view in onBindingCreated, so it is null before the first
     * view exists.
     */
    private var instrumentsController: ShortcutInstrumentsViewController? = null

    override fun onBindingCreated(binding: FragmentCategoryInstrumentsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Observing with viewLifecycleOwner ties the subscription to the view, so it ends in
        // onDestroyView rather than when the fragment itself is destroyed.
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())

        setupInstrumentsController()
    }

    /**
     * The navigation result is returned. `also` then tells the view model which symbol was opened.
     * The category name and the TRADE order source are added to the action's own fields. All other
     * actions go to the base handler.
     */
    override fun handle(action: NavAction): NavResult = when (action) {
        is OpenInstrumentDetails -> navigate(
            CategoryInstrumentsFragmentDirections.toSearchGraph(
                InstrumentParams(
                    symbol = action.symbol,
                    name = action.name,
                    chartPeriod = action.chartPeriod,
                    instrumentsType = action.instrumentsType,
                    suffix = action.suffix,
                    category = navArgs.categoryName,
                    source = OrderSource.TRADE.value
                )
            )
        ).also { viewModel.onSearchResultClick(action.symbol) }
        else -> super.handle(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller's onCleared runs after the base teardown, releasing what it holds for the
        // view being destroyed.
        instrumentsController?.onCleared()
    }

    private fun setupInstrumentsController() {
        // navHandler = this routes the controller's navigation actions back into handle().
        instrumentsController = ShortcutInstrumentsViewController(
            viewLifecycleOwner,
            binding.sectionShortcutInstruments,
            viewModel.shortcutInstrumentsViewState,
            viewModel.shortcutInstrumentsStateEditor,
            localizationManager,
            notificationHelper,
            navHandler = this
        )
    }
}
