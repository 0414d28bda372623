/*
 * Shows one instrument's details as tabs in a ViewPager2, with a toolbar of back, alert, favorite
 * and instrument-title components, all driven by InstrumentDetailsViewModel. onCreate reads the
 * navigation params and builds the details and shared order view models; onBindingCreated then
 * sets up the pager and observes the tab list and selected tab from the view model. Navigation
 * actions go through handle, which opens order screens, dialogs or popups here and passes every
 * other action to the base class. Placing an order sets the buy or sell side on the shared order
 * preview controller, waits for its next button-enabled emission, then issues the order or shows
 * the error. The tab mediator is attached in onStart and detached in onStop.
 */
package ua.ralnorex.cosmos.ui.instrument.details

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.event.EventSharedPreferencesManager
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.cosmos.util.NotificationUtils
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentInstrumentDetailsBinding
import com.ralmetro.android.databinding.PortfolioTabItemBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinApiExtension
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent
import ua.ralnorex.cosmos.analytics.events.GAStartTradeEvent
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.common.graph.nav.params.AnalysisParams
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.common.graph.nav.params.TradingCentralParams
import ua.ralnorex.cosmos.core.action.instrument.AddToFavorites
import ua.ralnorex.cosmos.core.action.instrument.FavAction
import ua.ralnorex.cosmos.core.action.navigation.CreateOrder
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedChart
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenAlertCreate
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationAlertDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.action.navigation.OpenTradeEdit
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled.ConfirmationControlledAlertDialog
import ua.ralnorex.cosmos.core.navigation.RootGraphFragment
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.details.AnalysisDetailsFragment
import ua.ralnorex.cosmos.ui.instrument.details.details.order.buildPositionSubmitClickEvent
import ua.ralnorex.cosmos.ui.instrument.details.dialog.PermissionNotificationNotifyDialog
import ua.ralnorex.cosmos.ui.instrument.trade.InstrumentDetailsTradeFragment
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.ralnorex.cosmos.ui.order.OrderSharedViewModel
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertsDialogEvent
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.EditAlertEvent
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.AddAlertBottomDialog
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarFavAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.AlertButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.InstrumentBox
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.ralnorex.cosmos.ui.web.tradingcentral.TradingCentralWebFragment
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.ui.general.adapter.FixSimpleTabAdapter
import ua.gartevan.cosmos.ui.general.adapter.FixSimpleTabItem
import ua.gartevan.cosmos.utils.ViewExtensions
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.setVisibleOrGone

/** The fragment for instrument details screen */
@KoinApiExtension
open class InstrumentDetailsFragment : ToolbarFragment<FragmentInstrumentDetailsBinding>(), DialogControllerProvider, RootGraphFragment {

    /**
     * Layout resource returned through layoutId.
     */
    private val fragmentLayoutId = R.layout.fragment_instrument_details

    /** Order view model */
    private lateinit var orderSharedViewModel: OrderSharedViewModel
    /**
     * Kept so tab-list updates and selected-tab changes can look up page indices by tag; null
     * until initPager runs.
     */
    private var tabAdapter: FixSimpleTabAdapter? = null
    /**
     * Created in initPager but only attached while the fragment is started.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Becomes true once the tab requested in instrumentParams has been shown. After that, later
     * tab-list updates restore the current page instead of jumping back to the requested tab.
     */
    private var initialTabSelected = false

    /**
     * Assigned in initOrderSharedViewModel during onCreate. Reading it earlier throws, and
     * cachedToolbarComponents depends on it.
     */
    lateinit var detailsViewModel: InstrumentDetailsViewModel
    /**
     * Passes instrumentParams as the Koin parameter, so reading it here also resolves the
     * navigation arguments.
     */
    protected open fun provideViewModel(): InstrumentDetailsViewModel =
        getViewModel { parametersOf(instrumentParams) }

    /**
     * Builds the details view model first. The order view model is scoped to the parent fragment's
     * ViewModelStore, so any fragment that resolves it from the same parent store gets the same
     * instance. requireParentFragment throws if this fragment has no parent fragment.
     */
    protected open fun initOrderSharedViewModel() {
        detailsViewModel = provideViewModel()
        orderSharedViewModel = getViewModel(
            owner = { ViewModelOwner(requireParentFragment().viewModelStore) },
            parameters = {
                parametersOf(
                    OrderParams(
                        symbol = instrumentParams.symbol,
                        instrumentsType = instrumentParams.instrumentsType,
                        suffix = instrumentParams.suffix,
                        source = OrderSource.INSTRUMENT_DETAILS.value
                    )
                )
            }
        )
        // Logs the instance hash so the shared instance can be compared across fragments.
        logDebug("fifi orderSharedViewModel::=${orderSharedViewModel.hashCode()}")
    }


    /** Instrument symbol, used as initial argument */
    private var symbol: String? = null

    /**
     * Records per-customer one-time events, so the FullStory events below fire only for a customer
     * not yet recorded under the key.
     */
    val eventPrefs: EventSharedPreferencesManager by inject()

    /** Instrument details params, obtained from navigation arguments */
    private val instrumentParams: InstrumentParams by lazy { provideInstrumentParameters() }

    /**
     * Built on first use with this fragment's lifecycle, so the same manager is reused for every
     * popup.
     */
    private val infoPopupManager: InfoPopupManager? by lazy { InfoPopupManager(requireContext(), lifecycle) }

    private val localization: LocalizationManager by inject()

    /**
     * Built once and returned on every getToolbarComponents call. It reads detailsViewModel, so
     * the toolbar must not be requested before onCreate.
     */
    protected val cachedToolbarComponents: Array<ToolbarComponent> by lazy {
        arrayOf(
            Back(),
            ImageButton(
                type = ImageButtonType.ALERT,
                defaults = AlertButtonDefaults("InstrumentDetailsToolbarAlertButton"),
                viewState = detailsViewModel.toolbarActionButtonViewState
            ),
            ImageButton(
                type = ImageButtonType.FAVORITE,
                viewState = detailsViewModel.getToolbarInstrumentController().actionButtonState,
                defaults = ImageButton.Defaults(
                    tag = "InstrumentDetailsToolbarFavoriteButton"
                )
            ),
            InstrumentBox(
                defaults = InstrumentBox.Defaults(
                    tag = "InstrumentDetailsToolbarTitle"
                ),
                viewState = detailsViewModel.getToolbarInstrumentController(),
                section = ToolbarSection.START
            )
        )
    }

    /**
     * Called for CreateOrder actions. It logs a first-click event, sets the side, and defers the
     * actual submit until the preview controller reports its enabled state.
     */
    private fun createOrder(tradeType: TradeSide) {
        val customerId = UserInfoLO.getInstance(app.registry).userInfo.customerId
        // Checks and marks the event before tracking, so a customer already stored under
        // KEY_FIRST_FTT_CLICK is not tracked again.
        if (eventPrefs.notContainsEvent(KEY_FIRST_FTT_CLICK, customerId)) {
            eventPrefs.trackEvent(KEY_FIRST_FTT_CLICK, customerId)
            baseAnalyticsManager.trackEvent(
                FullStoryEvent(
                    KEY_FIRST_FTT_CLICK, prefs.getMediaSource(),
                    hashMapOf(
                        "customer id" to customerId,
                        "country" to UserInfoLO.getInstance(app.registry).userInfo.userData.country
                    )
                )
            )
        }
        // The side must be set before the enabled state is read below. For example, BUY calls
        // setBuy(true), and every other side calls setBuy(false).
        if (tradeType == TradeSide.BUY) {
            orderSharedViewModel.previewStateController.getOrderEditorStateEditor().setBuy(true)
        } else {
            orderSharedViewModel.previewStateController.getOrderEditorStateEditor().setBuy(false)
        }
        // Issues the order and then registers the listener. Only a non-null result produces the
        // position-submit analytics event, tagged with the instrument-details source.
        fun sendRequest() {
            orderSharedViewModel.previewStateController.issueOrder(true, false)
            orderSharedViewModel.previewStateController.setOrderListener {
                if (it != null) {
                    baseAnalyticsManager.trackEvent(
                        buildPositionSubmitClickEvent(
                            it, orderSharedViewModel.previewStateController,
                            FullStoryActionFiledValues.INSTRUMENT_DETAILS.value, true
                        )
                    )
                }
            }
        }
        // One-shot observer that removes itself on its first emission, so each createOrder call
        // leads to at most one submit. If the LiveData already holds a value, that value arrives
        // when the observer becomes active. The emitted boolean itself is ignored; the decision
        // rests on getErrorMessage.
        orderSharedViewModel.previewStateController.buttonEnabledLiveData.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isEnable: Boolean) {
                orderSharedViewModel.previewStateController.buttonEnabledLiveData.removeObserver(this)
                val error = orderSharedViewModel.previewStateController.getErrorMessage()
                if (error.isNullOrEmpty()) {
                    sendRequest()
                } else {
                    // The message goes through handle. handleNavAction returns null for
                    // ShowMessage, so the base class displays it.
                    handle(ShowMessage(message = error))
                }
            }
        })
    }

    override fun onBindingCreated(binding: FragmentInstrumentDetailsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // The trigger observer is bound to the view lifecycle and stops with the view.
        detailsViewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())

        toolbarManager?.clearOutlineProvider()

        // Must run before tabsLiveData is observed, so tabAdapter exists when
        // updateInstrumentDetailsTabs first runs.
        initPager()
        detailsViewModel.tabsLiveData.observe(viewLifecycleOwner, Observer {
            updateInstrumentDetailsTabs(it)
        })
        val customerId = UserInfoLO.getInstance(app.registry).userInfo.customerId
        // Same once-per-customer pattern as createOrder, under a separate key, so opening details
        // and clicking trade are tracked independently.
        if (eventPrefs.notContainsEvent(KEY_FIRST_INSTRUMENT_CLICK, customerId)) {
            eventPrefs.trackEvent(KEY_FIRST_INSTRUMENT_CLICK, customerId)
            baseAnalyticsManager.trackEvent(
                FullStoryEvent(
                    KEY_FIRST_INSTRUMENT_CLICK, prefs.getMediaSource(),
                    hashMapOf(
                        "customer id" to customerId,
                        "country" to UserInfoLO.getInstance(app.registry).userInfo.userData.country
                    )
                )
            )
        }
    }

    /**
     * Returns the same cached array every time, so the toolbar keeps the same component instances.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> = cachedToolbarComponents

    override fun handleToolbarAction(action: ToolbarAction) {
        when (action) {
            is ToolbarFavAction -> {
                // The favorite editor applies the change first; then a text notification names the
                // instrument.
                detailsViewModel.getToolbarInstrumentController().favoriteEditor.handleFavAction(action.favAction)
                showFavoriteNotification(action.favAction)
            }

            else -> super.handleToolbarAction(action)
        }
    }

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    /**
     * AddToFavorites selects the "added" string, and any other FavAction selects the "removed"
     * one. The instrument name is passed as the string argument.
     */
    private fun showFavoriteNotification(action: FavAction) {
        notificationHelper.enqueueTextMessage(
            msg = localization.getText(
                stringRes =
                when (action) {
                    is AddToFavorites -> {
                        R.string.instrument_added_to_favorites
                    }

                    else -> {
                        R.string.instrument_removed_from_favorites
                    }
                }, arg = action.instrumentName
            )
        )
    }

    override val layoutId: Int get() = fragmentLayoutId

    /**
     * Tries the local handler first; a null result means the action is not handled here and is
     * passed to the base class.
     */
    override fun handle(action: NavAction): NavResult {
        val result = handleNavAction(action)
        return if (result == null)
            super.handle(action)
        else result
    }

    /**
     * Returns null for any action type not listed. An OpenAdvancedOrder for a symbol other than
     * this screen's instrument goes to super.handle instead.
     */
    private fun handleNavAction(action: NavAction): NavResult? =
        when (action) {
            is OpenAdvancedOrder -> when {
                instrumentParams.symbol == action.symbol ->
                    navigate(
                        InstrumentDetailsFragmentDirections.toAdvancedOrder(
                            OrderParams(
                                symbol = action.symbol,
                                name = action.name,
                                orderType = action.orderType,
                                source = OrderSource.INSTRUMENT_DETAILS.value
                            )
                        )
                    ).also {
                        // Tracks the start-trade event only when navigation reports FINISH.
                        if (it == NavResult.FINISH) {
                            baseAnalyticsManager.trackEvent(GAStartTradeEvent)
                        }
                    }


                else -> super.handle(action)
            }
            is OpenTradeEdit -> {
                // Opens the advanced order screen for an existing position; positionCode
                // identifies the position being edited.
                navigate(
                    InstrumentDetailsFragmentDirections.toAdvancedOrder(
                        OrderParams(
                            symbol = action.position.instrument.symbol,
                            name = CosmosUtils.getInstrumentDisplayName(action.position.instrument),
                            positionCode = action.position.code,
                            source = OrderSource.INSTRUMENT_DETAILS.value
                        )
                    )
                )
            }
            is OpenInfoPopup -> {
                // Dismisses any open popup before showing the new one, so only one is visible. A
                // null title or description is shown as an empty string.
                infoPopupManager?.dismiss()
                infoPopupManager?.show(action.view, action.dto.titleText ?: "", action.dto.descriptionText ?: "")
                NavResult.FINISH
            }
            is CreateOrder -> {
                // Returns CANCEL right away; the order outcome arrives later through the preview
                // controller's listener.
                createOrder(action.tradeType)
                NavResult.CANCEL
            }
            is OpenConfirmationAlertDialog -> {
                // The dialog state is set before the dialog is shown, so the dialog sees the new
                // dto.
                detailsViewModel.getConfirmationAlertStateEditor().showDialog(action.dto)

                // Any result other than FINISH is reported as CANCEL.
                if (DialogManager.showDialog<ConfirmationControlledAlertDialog>(childFragmentManager, "CONFIRMATION_CONTROLLED_ALERT_DIALOG_TAG") == NavResult.FINISH
                )
                    NavResult.FINISH else NavResult.CANCEL
            }
            is OpenAlertCreate -> {
                // This tag must match the one in getDialogController, or the dialog gets no
                // controller.
                if (DialogManager.showDialog<AddAlertBottomDialog>(childFragmentManager, "ADD_FROM_INSTRUMENTS_TAG") == NavResult.FINISH
                )
                    NavResult.FINISH else NavResult.CANCEL
            }
            is OpenAdvancedChart -> {
                navigate(
                    InstrumentDetailsFragmentDirections.toTradingViewFragment(action.params)
                )
                NavResult.FINISH
            }

            else -> null
        }

    /**
     * Moves the pager to the view model's selected tab without animation. It skips the move when
     * that page is already current and does nothing before the adapter exists.
     */
    private fun doOnCurrentInstrumentDetailsTabChanged(instrumentDetailsTab: InstrumentDetailsTab) {
        tabAdapter?.indexOfTag(instrumentDetailsTab.tag)?.let {
            if (it != binding.viewPager.currentItem) {
                binding.viewPager.setCurrentItem(it, false)
            }
        }
    }

    private fun initPager() {
        val adapter = FixSimpleTabAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            toTabItems(detailsViewModel.getInstrumentDetailsTabs())
        )
        binding.viewPager.adapter = adapter
        tabAdapter = adapter
        // Each tab uses a custom view whose text is the adapter's spanned title for that position.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            val view = PortfolioTabItemBinding.inflate(LayoutInflater.from(requireContext()))
            view.secondText.setText(adapter.getSpannedTitle(position))
            tab.customView = view.root
        }
        // The view model's selected tab drives the pager.
        detailsViewModel.selectedTabLiveData.observe(viewLifecycleOwner, Observer { tab ->
            doOnCurrentInstrumentDetailsTabChanged(tab)
        })

        // Swiping is off, so the page changes only through the tab strip or setCurrentItem.
        binding.viewPager.setUserInputEnabled(false)

        // Page selections are reported back as tab clicks. When the view model's selected tab
        // echoes back, doOnCurrentInstrumentDetailsTabChanged finds the page already current and
        // does nothing, which stops a loop.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Suppresses the first onPageSelected, which the pager fires for its initial page.
            var isFirstVisit = true

            override fun onPageSelected(position: Int) {
                // first tab is selected during fragment initialization
                if (isFirstVisit) {
                    isFirstVisit = false
                    return
                }
                super.onPageSelected(position)
                tabAdapter?.getTag(position)?.let {
                    detailsViewModel.onTabClicked(InstrumentDetailsTab.fromTag(it))
                }
            }
        })

        // Only restyles tab text; page selection is handled by the mediator and the page callback.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                logDebug("fifi onTabSelected=${tab?.position}")
                ViewExtensions.styleTabText(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                logDebug("fifi onTabSelected=${tab?.position}")
                ViewExtensions.styleTabText(tab, false)
            }
        })
    }

    /**
     * Converts tabs to adapter items, and a null list gives no items. Each item gets a creator
     * function rather than a fragment instance.
     */
    private fun toTabItems(instrumentDetailsTabs: List<InstrumentDetailsTab>?): List<FixSimpleTabItem> =
        instrumentDetailsTabs?.map {
            FixSimpleTabItem(
                fragmentCreator = when (it) {
                    InstrumentDetailsTab.TRADE -> ::createTradeTabFragment
                    InstrumentDetailsTab.ANALYSIS -> ::createAnalysisFragment
                    // NEWS and INSIGHTS both use the Trading Central web page and differ only in
                    // the tool name passed.
                    InstrumentDetailsTab.NEWS -> { -> createTradingCentralFragment("news") }
                    InstrumentDetailsTab.INSIGHTS -> { -> createTradingCentralFragment("insights") }
                },
                title = localizationManager.getText(it.titleStringRes),
                tag = it.tag
            )
        }
            ?: emptyList()

    /**
     * The view model must supply an analysis model whenever ANALYSIS is in the tab list; otherwise
     * creating that page throws.
     */
    protected open fun createAnalysisFragment(): Fragment {
        val model = detailsViewModel.getAnalysis()
        if (model != null)
            return AnalysisDetailsFragment.create(AnalysisParams(analysis = model), true)
        else
            throw IllegalArgumentException("Analysis tab requires an analysis model")
    }

    protected open fun createTradeTabFragment(): Fragment {
        return InstrumentDetailsTradeFragment.newInstance(instrumentParams)
    }

    /**
     * The params are bundled under the key "params" together with this screen's instrument symbol.
     */
    protected open fun createTradingCentralFragment(toolName: String): Fragment {
        return TradingCentralWebFragment().apply {
            arguments = bundleOf("params" to TradingCentralParams(toolName = toolName, instrumentSymbol = instrumentParams.symbol))
        }
    }

    private fun updateInstrumentDetailsTabs(instrumentDetailsTabs: List<InstrumentDetailsTab>) {
        // remember the current page so it can be restored after the tab list is replaced
        val currentTag = tabAdapter?.getTag(binding.viewPager.currentItem)
        // Replaces all items; the tag read above survives the swap, while the position may not.
        tabAdapter?.replaceItems(toTabItems(instrumentDetailsTabs))
        // Example: the requested tab is NEWS and the first list lacks it. findTabIndex returns 0,
        // page 0 is shown, and initialTabSelected stays false because the tag at 0 differs. The
        // next update with NEWS present then selects it.
        if (instrumentParams.tab != null && !initialTabSelected) {
            val index = findTabIndex(instrumentDetailsTabs)
            binding.viewPager.setCurrentItem(index, false)
            initialTabSelected = instrumentDetailsTabs.getOrNull(index)?.tag == instrumentParams.tab?.tag
        } else if (currentTag != null) {
            tabAdapter?.let {
                // Restores the page by tag, so a tab keeps focus even if its index moved.
                binding.viewPager.setCurrentItem(it.indexOfTag(currentTag), false)
            }
        }
        // Hides the tab strip when there are zero or one tabs.
        binding.tabLayout.setVisibleOrGone(instrumentDetailsTabs.size > 1)
    }

    /**
     * Returns the first index whose tag equals the name of the requested tab, or 0 when none
     * matches, including when no tab was requested.
     */
    private fun findTabIndex(instrumentDetailsTabs: List<InstrumentDetailsTab>): Int {
        instrumentDetailsTabs.indices.forEach {
            if (instrumentDetailsTabs[it].tag == instrumentParams.tab?.name) {
                return it
            }
        }
        return 0
    }

    /**
     * Open so subclasses can supply params other than the navigation arguments.
     */
    protected open fun provideInstrumentParameters(): InstrumentParams {
        val args: InstrumentDetailsFragmentArgs by navArgs()
        return args.params
    }

    /**
     * Only the add-alert dialog tag gets a controller. Its lambdas read the view model when the
     * controller calls them, not at construction.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? {
        return when (tag) {
            "ADD_FROM_INSTRUMENTS_TAG" -> {
                CosmosDialogController(
                    { detailsViewModel.getEditAlertViewState() },
                    { detailsViewModel.alertStateEditor },
                    { event: AlertsDialogEvent -> handleDialogEvent(event) }
                )
            }
            else -> null
        }
    }

    /**
     * Only EditAlertEvent is acted on: when notifications are off, the permission dialog is shown.
     */
    private fun handleDialogEvent(event: AlertsDialogEvent) {
        when (event) {
            is EditAlertEvent -> {
                if (!NotificationUtils.isNotificationEnabled(activity)) {
                    PermissionNotificationNotifyDialog.show(this)
                }
            }
        }
    }

    /**
     * Reading instrumentParams here resolves the navigation arguments. Both view models must exist
     * before onBindingCreated and the toolbar read them.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        symbol = instrumentParams.symbol
        initOrderSharedViewModel()
    }

    /**
     * Clears the adapter so the pager stops referencing it once the view is gone. The mediator was
     * already detached in onStop, which runs before onDestroyView.
     */
    override fun onDestroyView() {
        tabLayoutMediator = null
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reports the current orientation to the view model, then releases any orientation lock on
        // the activity.
        requireActivity().resources?.configuration?.orientation?.let {
            detailsViewModel.onOrientationChanged(it)
        }
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Paired with onStop, so tab headers are linked to the pager only while the fragment is
     * started.
     */
    override fun onStart() {
        super.onStart()
        tabLayoutMediator?.attach()
    }

    override fun onStop() {
        super.onStop()
        tabLayoutMediator?.detach()
    }

    /**
     * Each key serves both as the event-preferences key and as the FullStory event name.
     */
    companion object {
        const val KEY_FIRST_FTT_CLICK = "ftt_button_click"
        const val KEY_FIRST_INSTRUMENT_CLICK = "first_instrument_click"
    }
}
