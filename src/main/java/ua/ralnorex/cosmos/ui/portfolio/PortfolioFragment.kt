/*
 * Hosts a tabbed pager of portfolio lists with a toolbar, and turns navigation actions into screen
 * moves, dialogs or tab changes. The shared TabsStateViewModel supplies the tab list and the
 * selected tab. The pager adapter and TabLayoutMediator are built from that list, and
 * PortfolioViewModel counters fill per-tab badges by matching tags. Page swipes write the
 * selection back to the shared model, and selection changes move the pager, so the two stay in
 * step without looping. onBindingCreated must build the pager before it observes tab changes. The
 * mediator is attached in onStart and detached in onStop and onDestroyView, and badges are applied
 * again after each attach.
 */
package ua.ralnorex.cosmos.ui.portfolio

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmarket.api.account.AccountDetailsResponse
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.ui.misc.SimpleOnTabSelectedListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.PortfolioCounterNameEnum
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentPortfolioBinding
import com.ralmetro.android.databinding.PortfolioTabItemBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.analytics.events.OldBetItemClick
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSnapshot
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenAlerts
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenOrderEdit
import ua.ralnorex.cosmos.core.action.navigation.OpenOrders
import ua.ralnorex.cosmos.core.action.navigation.OpenPositions
import ua.ralnorex.cosmos.core.action.navigation.OpenSearch
import ua.ralnorex.cosmos.core.action.navigation.OpenTrade
import ua.ralnorex.cosmos.core.action.navigation.OpenTradeEdit
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.ResetDemo
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.background.Round
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogEvent
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog
import ua.ralnorex.cosmos.core.dialog.dto.GuestDialogDto
import ua.ralnorex.cosmos.core.navigation.RootTabFragment
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import ua.ralnorex.cosmos.ui.common.TabsStateViewModel
import ua.ralnorex.cosmos.ui.loader.LogoLoaderItem
import ua.ralnorex.cosmos.ui.myaccounts.MyAccountsViewModel
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.ralnorex.cosmos.ui.portfolio.alerts.AlertsListFragment
import ua.ralnorex.cosmos.ui.portfolio.history.HistoryFragment
import ua.ralnorex.cosmos.ui.portfolio.orders.OrdersListFragment
import ua.ralnorex.cosmos.ui.portfolio.trades.TradesListFragment
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.AccountMetricsDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.Dropdown
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.ImageLabel
import ua.ralnorex.cosmos.ui.toolbar.component.SearchButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.ralnorex.cosmos.ui.toolbar.component.type.TextStyle
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotParams
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.ui.general.adapter.FixSimpleTabAdapter
import ua.gartevan.cosmos.ui.general.adapter.FixSimpleTabItem
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.isGuestLogin
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.setTabTextStyle

/**
 * Open class whose tab fragments and view model come from overridable factory methods, so a
 * subclass can swap the content of each tab without touching the pager or navigation logic. handle
 * routes NavAction subtypes, and getDialogController serves the account snapshot sheet that handle
 * shows.
 */
open class PortfolioFragment : ToolbarFragment<FragmentPortfolioBinding>(), RootTabFragment, DialogControllerProvider {

    companion object

    private val myAccountsViewModel: MyAccountsViewModel by viewModel()

    /**
     * Resolved lazily through provideViewModel, so a subclass override picks the concrete type on
     * first access. By default that type is ServerBasedPortfolioViewModel.
     */
    private val portfolioViewModel: PortfolioViewModel by lazy { provideViewModel() }

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the activity. The tab list and
     * selected tab outlive this fragment's view and are shared with other fragments of the same
     * activity.
     */
    private val tabsViewModel: TabsStateViewModel by sharedViewModel()

    /**
     * Created in initPager and cleared in onDestroyView. While it is null, onStart and onStop skip
     * attaching and detaching.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Until initPager sets this, every indexOfTag lookup yields null, so badge and selection
     * updates are skipped silently.
     */
    private var tabAdapter: FixSimpleTabAdapter? = null

    private val sumsubSdkViewModel: SumsubSdkViewModel by inject()

    /**
     * Called at the end of initPager, after tabAdapter is set, so the first counters delivery can
     * already resolve tab positions.
     */
    private fun initObservers() {
        with(portfolioViewModel) {
            countersLiveData.observe(viewLifecycleOwner) {
                updateBadges(it)
            }
        }
    }

    /**
     * Returns early when there is no adapter or the tag has no position. The pager jumps without
     * animation, and only when the index differs. That avoids a redundant page-selected callback
     * that would call selectTab again.
     */
    private fun doOnCurrentPortfolioTabChanged(portfolioTab: PortfolioTab) {
        val position = tabAdapter?.indexOfTag(portfolioTab.tag) ?: return
        if (position != binding.viewPager.currentItem) {
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    private fun initPager() {
        // The initial items come from the shared model's current tab list. Child fragments are
        // owned by childFragmentManager and tied to the view lifecycle.
        val adapter = FixSimpleTabAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            createTabItems(tabsViewModel.tabs)
        )
        binding.viewPager.adapter = adapter
        tabAdapter = adapter

        // The mediator is only created here and is attached in onStart. Each tab gets a custom
        // view holding the spanned title, and setTabCounter later looks up its counter TextView
        // inside that view.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val customTabBinding = PortfolioTabItemBinding.inflate(LayoutInflater.from(requireContext()))
            val title = adapter.getSpannedTitle(position)
            customTabBinding.secondText.setText(title)
            tab.customView = customTabBinding.root
        }

        // The selected tab drives the pager. A selection made anywhere, including handle or a
        // swipe, ends in doOnCurrentPortfolioTabChanged.
        tabsViewModel.getSelectedTabLiveData().observe(viewLifecycleOwner) { doOnCurrentPortfolioTabChanged(it) }

        with(myAccountsViewModel) {
            // Each accounts emission is stored as realtimeAccounts and then merged with the
            // account details held by tradingAccountsManager to rebuild the accounts list.
            this@PortfolioFragment.observeInFragment(
                accountRepository.accountsFlow(this)
            ) { accountsResponse ->
                realtimeAccounts = accountsResponse.accounts
                updateAccountsList(
                    tradingAccountsManager.getAccountDetails()?.accounts,
                    realtimeAccounts
                )
            }

            progress.observe(viewLifecycleOwner) { isLoading ->
                changeLoaderState(
                    LogoLoaderItem(
                        R.string.H10, isLoading!!
                    )
                )
            }

            // Reports the result of a demo reset started from handle. SUCCESS enqueues a message
            // with an icon, while ERROR and EMPTY enqueue a text-only message. Any other value,
            // including the null written in onDestroyView, falls into the empty branch, so a
            // recreated view does not show a stale notification again.
            resetDemoResultLiveData.observe(viewLifecycleOwner) { status ->
                when (status) {
                    RestResult.RestStatus.SUCCESS -> {
                        val notificationHelper = (requireActivity() as MainActivity).internalNotificationHelper
                        val message = app.localizationManager.getText(R.string.I10)
                        notificationHelper.enqueueMessage(iconTitle = R.drawable.oa, msg = message)
                    }

                    RestResult.RestStatus.ERROR, RestResult.RestStatus.EMPTY -> {
                        val notificationHelper = (requireActivity() as MainActivity).internalNotificationHelper
                        notificationHelper.enqueueTextMessage(msg = app.localizationManager.getText(R.string.G10))
                    }

                    else -> {

                    }
                }
            }
        }

        // The first onPageSelected call is ignored, so the pager's initial page does not overwrite
        // the selection kept in tabsViewModel before doOnCurrentPortfolioTabChanged restores it.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            private var skipInitialSelection = true

            override fun onPageSelected(position: Int) {
                if (skipInitialSelection) {
                    skipInitialSelection = false
                    return
                }
                // The swiped position is mapped back to a tag and then a PortfolioTab. The
                // resulting LiveData update reaches doOnCurrentPortfolioTabChanged, which sees the
                // same position and does nothing, so the round trip ends there.
                tabAdapter?.getTag(position)?.let { tag ->
                    tabsViewModel.selectTab(PortfolioTab.fromTag(tag))
                }
            }
        })
        val tabLayout = binding.tabLayout

        // A selected tab gets color H1 plus font a. An unselected tab only gets color G1, and no
        // typeface is passed.
        tabLayout.addOnTabSelectedListener(object : SimpleOnTabSelectedListener() {

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.setTabTextStyle(
                    context = tabLayout.context,
                    colorResId = R.color.H1,
                    typeFace = ResourcesCompat.getFont(tabLayout.context, R.font.a)
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setTabTextStyle(
                    context = tabLayout.context,
                    colorResId = R.color.G1
                )
            }
        })
        initObservers()
    }

    /**
     * A zero count clears the text instead of showing "0", while a count of 3 shows "3". A missing
     * tab, custom view or counter view makes this a no-op.
     */
    private fun setTabCounter(position: Int, count: Int) {
        binding.tabLayout.getTabAt(position)?.customView?.findViewById<TextView>(R.id.e2)?.text =
            if (count == 0) "" else count.toString()
    }

    /**
     * Counters are matched to tabs by comparing counter.id with the tab tag, and a counter with no
     * matching tab is skipped. When alerts are unavailable, the alerts counter is never written,
     * so that tab keeps whatever counter text it already had.
     */
    private fun updateBadges(portfolioCounters: List<PortfolioCountersModel>) {
        portfolioCounters.forEach { counter ->
            // The alerts counter is shown only when price alerts are available
            if (counter.id == PortfolioCounterNameEnum.ALERTS.name) {
                if (shouldShowAlerts()) {
                    tabAdapter?.indexOfTag(counter.id)?.let { tabIndex ->
                        setTabCounter(tabIndex, counter.amount)
                    }
                    return@forEach
                } else {
                    return@forEach
                }
            }
            tabAdapter?.indexOfTag(counter.id)?.let { tabIndex ->
                setTabCounter(tabIndex, counter.amount)
            }
        }
    }

    /**
     * Item positions can shift when the tab list changes, so badges and the pager position are
     * reapplied by tag. For example, with ORDERS selected at index 1 of [TRADES, ORDERS, HISTORY,
     * ALERTS], a new list [ORDERS, HISTORY] moves the pager to index 0.
     */
    private fun updatePortfolioTabs(portfolioTabs: List<PortfolioTab>?) {
        tabAdapter?.replaceItems(createTabItems(portfolioTabs))
        updateBadges(portfolioViewModel.counters)
        doOnCurrentPortfolioTabChanged(tabsViewModel.selectedTab)
    }

    /**
     * The alerts badge needs both the price-alert property and a real account. Either one being
     * false hides it.
     */
    private fun shouldShowAlerts() =
        DataHolderHelper.getOrCreatePropertiesDataHolder(app).isPriceAlertEnabled && app.isRealAccount()

    /**
     * A null list yields no items. Each item carries a factory function reference rather than a
     * fragment, so the adapter creates fragments itself. The when is used as an expression, so
     * every PortfolioTab value needs a branch here.
     */
    private fun createTabItems(portfolioTabs: List<PortfolioTab>?): List<FixSimpleTabItem> =
        portfolioTabs?.map {
            FixSimpleTabItem(
                fragmentCreator = when (it) {
                    PortfolioTab.TRADES -> ::createTradesFragment
                    PortfolioTab.ORDERS -> ::createOrdersFragment
                    PortfolioTab.HISTORY -> ::createHistoryFragment
                    PortfolioTab.ALERTS -> ::createAlertsFragment
                },
                title = localizationManager.getText(it.titleStringRes),
                tag = it.tag,
            )
        } ?: emptyList()

    /**
     * These four factories are the extension points that createTabItems binds to each tab.
     */
    protected open fun createAlertsFragment(): Fragment {
        return AlertsListFragment()
    }

    protected open fun createHistoryFragment(): Fragment {
        return HistoryFragment()
    }

    protected open fun createOrdersFragment(): Fragment {
        return OrdersListFragment()
    }

    protected open fun createTradesFragment(): Fragment {
        return TradesListFragment()
    }

    /**
     * Reached only once, through the lazy portfolioViewModel delegate.
     */
    protected open fun provideViewModel(): PortfolioViewModel {
        return getViewModel<ServerBasedPortfolioViewModel>()
    }

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    /**
     * The start section holds a platform label and an account metrics dropdown, both driven by
     * view-model state. The end holds a search button.
     */
    override fun getToolbarComponents() =
        arrayOf<ToolbarComponent>(
            ImageLabel(
                defaults = ImageLabel.Defaults(
                    textStyle = TextStyle.LABEL_10,
                    background = Round(R.attr.x0, R.drawable.df),
                    textColorAttr = R.attr.x0,
                    tag = "TradeToolbarPlatformLabel",
                    modeStyle = ImageLabel.ModeStyle.styleImageText
                ),
                viewState = portfolioViewModel.toolbarSecondaryTextState,
                section = ToolbarSection.START
            ),
            Dropdown(
                AccountMetricsDefaults(),
                portfolioViewModel.toolbarDropdownState,
                ToolbarSection.START
            ),
            ImageButton(
                ImageButtonType.SEARCH,
                SearchButtonDefaults("keep_onclick_listeners")
            )
        )

    override val layoutId: Int
        get() = R.layout.t6

    /**
     * Only the "AccountSnapshotBottomSheet" tag, the one handle uses when showing
     * AccountSnapshotBottomDialog, gets a controller. Both of its lambdas supply the portfolio
     * view model. Any other tag returns null.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? {
        return when (tag) {
            "AccountSnapshotBottomSheet" -> CosmosDialogController<PortfolioViewModel, PortfolioViewModel, DialogEvent>(
                { portfolioViewModel },
                { portfolioViewModel }
            )

            else -> null
        }
    }

    /**
     * Order matters here. initPager must run before observableTabs is observed, because
     * updatePortfolioTabs goes through tabAdapter, and with no adapter the new tab list would be
     * dropped.
     */
    override fun onBindingCreated(binding: FragmentPortfolioBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        portfolioViewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver("portfolio"))
        tabsViewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver("tabs"))
        toolbarManager?.clearOutlineProvider()
        initPager()
        with(tabsViewModel) {
            observableTabs.observe(viewLifecycleOwner) {
                updatePortfolioTabs(it)
            }
        }
    }

    /**
     * Returns FINISH when the action was consumed, or CANCEL when it was refused. A few branches
     * return the result of navigate instead, and unknown actions go to super.
     */
    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is OpenAccountSnapshot -> {
                // An existing sheet is reused by tag, and otherwise one is created through the
                // reflective no-argument constructor.
                val fragmentManager = childFragmentManager
                val params = AccountSnapshotParams(Tab.PORTFOLIO)
                val dialog =
                    fragmentManager.findFragmentByTag("AccountSnapshotBottomSheet") as? AccountSnapshotBottomDialog
                        ?: AccountSnapshotBottomDialog::class.java.getConstructor().newInstance()
                // The application is reached through the primary navigation fragment's context.
                // When there is none, application is null, the guest check does not apply and the
                // sheet is shown.
                val application =
                    fragmentManager.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication
                // Guest sessions do not get the dialog
                if (application != null && application.isGuestLogin()) {
                    NavResult.CANCEL
                } else {
                    dialog.arguments = Bundle().apply {
                        putString("TAG_ARG", "AccountSnapshotBottomSheet")
                        putSerializable("PARAMS_ARG", params)
                    }
                    // When a Dialog already exists, the sheet is treated as showing and CANCEL is
                    // returned instead of showing it a second time.
                    if (dialog.dialog == null) {
                        dialog.show(fragmentManager, "AccountSnapshotBottomSheet")
                        NavResult.FINISH
                    } else {
                        NavResult.CANCEL
                    }
                }
            }

            is OpenTradeEdit -> {
                // The grid name is lower-cased before tracking, so the event carries
                // "positions_grid".
                baseAnalyticsManager.trackEvent(
                    OldBetItemClick(
                        "POSITIONS_GRID".lowercase(),
                        "edit",
                        action.position.instrument.symbol
                    )
                )
                navigateToPosition(action.position)
            }

            is OpenAdvancedOrder -> {
                // Opens the order screen for an instrument, with an optional position code and
                // order type taken from the action.
                val directions = PortfolioFragmentDirections.order(
                    params = OrderParams(
                        symbol = action.symbol,
                        name = action.name,
                        positionCode = action.positionCode,
                        orderType = action.orderType,
                        source = OrderSource.PORTFOLIO.value
                    )
                )
                navigate(directions)
            }

            is OpenOrderEdit -> {
                // The ORDERS_GRID counterpart of the positions event above.
                baseAnalyticsManager.trackEvent(
                    OldBetItemClick(
                        "ORDERS_GRID".lowercase(),
                        "edit",
                        action.order.instrument.symbol
                    )
                )
                navigateToOrder(action.order)
            }

            is OpenOrders -> {
                // These branches only change the shared selection and return FINISH. The pager
                // follows through the selected-tab observer set up in initPager.
                tabsViewModel.selectTab(PortfolioTab.ORDERS)
                NavResult.FINISH
            }

            is OpenPositions -> {
                tabsViewModel.selectTab(PortfolioTab.TRADES)
                NavResult.FINISH
            }

            is OpenAlerts -> {
                tabsViewModel.selectTab(PortfolioTab.ALERTS)
                NavResult.FINISH
            }

            is OpenDeposit -> {
                // With no params, the view model decides through openDeposit. With params, a
                // confirmation sheet is shown, and a guest session is refused unless the params
                // are a GuestDialogDto. The dialog reuse and double-show rules match the account
                // snapshot branch.
                if (action.params == null) {
                    portfolioViewModel.navigate(action, ::openDeposit)
                } else {
                    val fragmentManager = childFragmentManager
                    val params = action.params
                    val dialog =
                        fragmentManager.findFragmentByTag("CONFIRMATION_BOTTOM_DIALOG_TAG") as? ConfirmationBottomDialog
                            ?: ConfirmationBottomDialog::class.java.getConstructor().newInstance()
                    val application =
                        fragmentManager.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication
                    // Guest sessions get only the guest dialog
                    if (application != null && application.isGuestLogin() && params !is GuestDialogDto) {
                        NavResult.CANCEL
                    } else {
                        dialog.arguments = Bundle().apply {
                            putString("TAG_ARG", "CONFIRMATION_BOTTOM_DIALOG_TAG")
                            putSerializable("PARAMS_ARG", params)
                        }
                        if (dialog.dialog == null) {
                            dialog.show(fragmentManager, "CONFIRMATION_BOTTOM_DIALOG_TAG")
                            NavResult.FINISH
                        } else {
                            NavResult.CANCEL
                        }
                    }
                }
            }

            is ResetDemo -> {
                // The outcome arrives later through resetDemoResultLiveData, and this branch
                // always returns CANCEL.
                myAccountsViewModel.resetDemoAccount()
                NavResult.CANCEL
            }

            is SwitchPlatform -> {
                portfolioViewModel.onSwitchPlatform(action)
                NavResult.FINISH
            }

            is OpenVerificationCenter -> {
                // For "POI" and "POR", the verification SDK is started with a lambda that
                // navigates to the matching upload or power-of-representation screen. When that
                // lambda runs is up to startVerificationDefaults. Any other value opens the
                // verification center, using the default destination when the UI feature is
                // enabled.
                when (action.action) {
                    "POI" -> {
                        sumsubSdkViewModel.startVerificationDefaults(
                            activity,
                            "POI"
                        ) {
                            findNavController().tryNavigate(
                                PortfolioFragmentDirections.uploadIdDocument(
                                    "upload_id_document"
                                )
                            )
                        }
                    }

                    "POR" -> {
                        sumsubSdkViewModel.startVerificationDefaults(
                            activity,
                            "POR"
                        ) {
                            findNavController().tryNavigate(
                                PortfolioFragmentDirections.powerOfRepresentation()
                            )
                        }
                    }

                    else -> {
                        val navDirections = if (myAccountsViewModel.isUiFeatureEnabled()) {
                            PortfolioFragmentDirections.verificationCenterDefault()
                        } else {
                            if (action.action == "POR") {
                                PortfolioFragmentDirections.verificationCenter(
                                    false,
                                    true
                                )
                            } else {
                                PortfolioFragmentDirections.verificationCenter()
                            }
                        }
                        navigate(navDirections)
                    }
                }
            }

            is OpenCategory -> {
                // The category is not handled here and is forwarded to the TRADE root tab together
                // with the action.
                navigateToTabWithAction(Tab.TRADE, action)
                NavResult.FINISH
            }

            is OpenSearch -> {
                val navDirections = PortfolioFragmentDirections.search()
                navigate(navDirections)
            }

            is OpenTrade -> {
                openTrade(action)
                NavResult.FINISH
            }

            else -> super.handle(action)
        }
    }

    /**
     * Opens the order screen for an existing order, identified by orderId. navigateToPosition
     * fills positionCode instead.
     */
    fun navigateToOrder(order: OrderTO): NavResult {
        val directions = PortfolioFragmentDirections.order(
            params = OrderParams(
                symbol = order.instrument.symbol,
                name = order.instrument.displayName,
                orderId = order.orderId,
                source = OrderSource.PORTFOLIO.value
            )
        )
        return navigate(directions)
    }

    fun navigateToPosition(position: PositionTO): NavResult {
        val directions = PortfolioFragmentDirections.order(
            params = OrderParams(
                symbol = position.instrument.symbol,
                name = position.instrument.displayName,
                positionCode = position.code,
                source = OrderSource.PORTFOLIO.value
            )
        )
        return navigate(directions)
    }

    /**
     * The mediator is detached and nulled, so onStart cannot reattach it to a destroyed view.
     * Clearing the adapter lets the pager drop its fragment adapter. Writing null to the reset
     * result makes the next view's observer take the empty branch.
     */
    override fun onDestroyView() {
        tabMediator?.detach()
        tabMediator = null
        binding.viewPager.adapter = null
        myAccountsViewModel.resetDemoResultLiveData.value = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // attach rebuilds the tabs from the adapter, and it runs only when a pager has been built.
        tabMediator?.let {
            it.attach()
            // The attached mediator builds new tab views without counters, so they are applied
            // again here.
            updateBadges(portfolioViewModel.counters)
        }
    }

    /**
     * Pairs with the attach in onStart, so each start repopulates the tabs exactly once.
     */
    override fun onStop() {
        super.onStop()
        tabMediator?.detach()
    }
}
