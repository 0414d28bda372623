/*
 * Shows the details of one trade history entry, with a toolbar and a list of rows. onCreate reads
 * the serialized params from the arguments and gives their model to the view model before any view
 * exists. onBindingCreated then subscribes to the view model's trigger, details, clipboard and
 * tooltip streams, all tied to the view lifecycle. Each details emission rebinds the header data,
 * the status text and the adapter's rows. Each tooltip emission carries a pair of resource ids,
 * which are used to find an anchor view by its localized tag and show an info popup on it.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.details

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentHistoryTradeDetailsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.SearchIconClickEvent
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.common.graph.nav.params.HistoryTradeDetailsParams
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenSearch
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.navigation.RootGraphFragment
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.portfolio.history.bindHistoryStatus
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.InstrumentBox
import ua.ralnorex.cosmos.ui.toolbar.component.NotificationListButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.SearchButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.gartevan.cosmos.utils.logError
import ua.gartevan.cosmos.utils.observeInFragment

class HistoryDetailsFragment :
    ToolbarFragment<FragmentHistoryTradeDetailsBinding>(),
    RootGraphFragment,
    DialogControllerProvider {

    private val viewModel: HistoryDetailsViewModel by viewModel()

    /**
     * Created lazily because requireContext only succeeds once the fragment is attached. The popup
     * manager follows the fragment lifecycle, not the view lifecycle.
     */
    private val infoPopupManager by lazy {
        createInfoPopupManager()
    }

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    /**
     * Built once and reused, so repeated toolbar queries return the same components and view-state
     * controllers.
     */
    private val toolbarComponentArray: Array<ToolbarComponent> by lazy {
        createToolbarComponents()
    }

    override fun getToolbarComponents(): Array<ToolbarComponent> = toolbarComponentArray

    /**
     * No dialog controller is provided for any tag.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? = null

    override val layoutId: Int get() = R.layout.f5

    /**
     * Search is handled here by logging an analytics event and then navigating. Every other action
     * falls through to the base handling.
     */
    override fun handle(action: NavAction): NavResult = when (action) {
        is OpenSearch -> {
            baseAnalyticsManager.trackEvent(SearchIconClickEvent)
            navigate(HistoryDetailsFragmentDirections.actionToSearch())
        }

        else -> super.handle(action)
    }

    override fun onBindingCreated(binding: FragmentHistoryTradeDetailsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val adapter = HistoryDetailsAdapter()
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
        viewModel.details.observe(viewLifecycleOwner) { uiModel ->
            updateUi(binding, adapter, uiModel)
        }
        observeInFragment(viewModel.clipboardFlow) { copyToClipboard(it) }
        // A new adapter is made for each binding, and its rows arrive only through the details
        // observer above.
        binding.recyclerView.adapter = adapter
        viewModel.tooltipState.observe(viewLifecycleOwner) { showInfoPopupForTag(binding, it) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Params are required, and a missing or wrongly typed argument throws
        // IllegalStateException during creation.
        @Suppress("DEPRECATION")
        val params = arguments?.getSerializable("params") as? HistoryTradeDetailsParams
            ?: error("analysis params must be provided")
        viewModel.setParams(params.model)
    }

    private fun createInfoPopupManager() = InfoPopupManager(requireContext(), lifecycle)

    private fun updateUi(
        binding: FragmentHistoryTradeDetailsBinding,
        adapter: HistoryDetailsAdapter,
        model: HistoryDetailsUiModel
    ) {
        binding.historyDetails = model
        binding.statusText.bindHistoryStatus(model.statusModel)
        adapter.setItems(model.items)
    }

    private fun showInfoPopupForTag(binding: FragmentHistoryTradeDetailsBinding, pair: Pair<Int, Int>) {
        // The first value is the string resource for the anchor view's tag, and the second is the
        // resource for the popup text.
        val (tagRes, localizationKeyRes) = pair

        // Any open popup is dismissed first. If no view carries the tag, nothing is shown, and any
        // exception is caught and logged instead of propagating.
        runCatching {
            infoPopupManager.dismiss()
            binding.root
                .findViewWithTag<View?>(localizationManager.getText(tagRes))
                ?.let { anchor ->
                    infoPopupManager.show(
                        anchor = anchor,
                        title = "",
                        text = localizationManager.getText(localizationKeyRes)
                    )
                }
        }.onFailure {
            logError("fifi HistoryDetailsFragment error=${it.message}")
        }
    }

    /**
     * The array order is back, the instrument box in the start section, search, then
     * notifications. The instrument box and the notifications button take their state from view
     * model controllers.
     */
    private fun createToolbarComponents(): Array<ToolbarComponent> {
        val searchButton = ImageButton(
            type = ImageButtonType.SEARCH,
            defaults = SearchButtonDefaults("keep_onclick_listeners")
        )
        val notificationsButton = ImageButton(
            type = ImageButtonType.NOTIFICATIONS,
            defaults = NotificationListButtonDefaults(),
            viewState = viewModel.notificationsStateController
        )
        return arrayOf(
            Back(),
            InstrumentBox(
                defaults = InstrumentBox.Defaults(tag = this),
                viewState = viewModel.instrumentStateController,
                section = ToolbarSection.START
            ),
            searchButton,
            notificationsButton
        )
    }
}
