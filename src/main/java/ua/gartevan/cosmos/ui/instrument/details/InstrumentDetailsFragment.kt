/*
 * Shows one instrument's detail screen: a toolbar with watchlist, buy, sell and optional alert
 * actions, above a four-tab pager whose first tab holds a chart fragment picked by
 * ChartSettingsManager. onViewCreated gets the view model, fills the menu and builds the tabs
 * before wiring observers, so the menu items exist when favoritesData and quoteData retitle or
 * hide them. Unless the "old.chart.enabled" feature is on, a page callback adds a chart refresh
 * item while the first tab is shown and listens to resetEvent. Confirming the resulting dialog
 * toggles the chart type and swaps the first page. onDestroyView undoes the observers, the
 * callback and the adapter.
 */
package ua.gartevan.cosmos.ui.instrument.details

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentInstrumentDetailsOldBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import ua.ralnorex.cosmos.analytics.events.OldEmptyEvent
import ua.ralnorex.cosmos.analytics.events.OldInstrumentPopupMenu
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.data.managers.ChartSettingsManager
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabItem
import ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartFragment
import ua.gartevan.cosmos.ui.instrument.details.orders.InstrumentOrdersFragment
import ua.gartevan.cosmos.ui.instrument.details.positions.InstrumentPositionsFragment
import ua.gartevan.cosmos.ui.instrument.details.statistics.StatisticsFragment
import ua.gartevan.cosmos.ui.instrument.details.tradingchart.InstrumentTradingChartFragment
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.canTrade
import ua.gartevan.cosmos.utils.canTradeOutOfHours
import ua.gartevan.cosmos.utils.fixTabModeOnLayout
import ua.gartevan.cosmos.utils.navigateToTrade

class InstrumentDetailsFragment : BaseBindingFragment<FragmentInstrumentDetailsOldBinding>() {

    /**
     * These ids are used both when items are added to the toolbar menu and in onMenuItemSelected's
     * branches, so an item is handled only if its id matches here.
     */
    companion object {
        /**
         * Toolbar menu item ids
         */
        val chartToggleMenuItemId = R.id.cd
        val buyMenuItemId = R.id.ad
        val sellMenuItemId = R.id.bd
        val alertMenuItemId = R.id.Yc
        val refreshMenuItemId = R.id.Zc
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // region PROPERTIES
    //////////////////////////////////////////////////////////////////////////////////////////////
    private val localizationManager: LocalizationManager by inject()
    /**
     * Supplies the feature flags, the properties holder and the real-account check, and is passed
     * on to navigateToTrade.
     */
    private val app: CosmosApplication by inject()
    private val orderDataManager: OrderDataManager by inject()
    private val chartSettingsManager: ChartSettingsManager by inject()
    /**
     * Stays null until onViewCreated; every access uses !!, so any method that reads it relies on
     * onViewCreated having run.
     */
    private var viewModel: InstrumentDetailsOldViewModel? = null
    /**
     * Lives from setupTabs until onDestroyView; refreshChartMode and bindTabTitle use ?. and so do
     * nothing while it is null.
     */
    private var tabAdapter: InstrumentDetailsTabAdapter? = null
    // endregion


    //////////////////////////////////////////////////////////////////////////////////////////////
    // region METHODS
    //////////////////////////////////////////////////////////////////////////////////////////////

    override fun getLayoutId(): Int = R.layout.n5

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel!!.onOrientationChanged(newConfig.orientation)
        // Landscape sets the fullscreen window flag and portrait clears it; any other orientation
        // value leaves the window flags as they were.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    private fun updateMenuVisibility(to: SymbolDetailsResultTO) {
        val menu = binding.toolbar.menu
        // Runs on each quoteData update; buy visibility comes from canTradeOutOfHours and sell
        // visibility from canTrade, both on the same instrument.
        menu.findItem(buyMenuItemId).isVisible = canTradeOutOfHours(to.quote.instrument)
        menu.findItem(sellMenuItemId).isVisible = canTrade(to.quote.instrument)
    }

    private fun navigateUp(view: View) {
        findNavController().navigateUp()
    }

    /**
     * The negative button has a null listener, so it only dismisses; only the positive button
     * leads on to onCloseConfirmed.
     */
    private fun showCloseDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(localizationManager.getText(R.string.T9))
            .setNegativeButton(localizationManager.getText(R.string.Xa), null)
            .setPositiveButton(localizationManager.getText(R.string.Wa)) { dialog, which ->
                onCloseConfirmed(dialog, which)
            }.show()
    }

    /**
     * The dialog and button index are ignored; confirming only triggers refreshChartMode.
     */
    private fun onCloseConfirmed(dialog: DialogInterface, which: Int) {
        refreshChartMode()
    }

    /**
     * toggleChartType must run first so the label, isTradingViewSelected and chartFragmentClass
     * all read the new type. For example, if TradingView was selected, afterwards the refresh
     * title shows the other label and page 0 becomes InstrumentChartFragment. The title update
     * expects the refresh item to be in the menu, which the page callback adds while the first tab
     * is selected.
     */
    private fun refreshChartMode() {
        chartSettingsManager.toggleChartType("instrument_details")
        binding.toolbar.menu.findItem(refreshMenuItemId).title =
            localizationManager.getText(chartSettingsManager.getSelectedChartLabel())

        tabAdapter?.replaceFirstFragment(
            chartSettingsManager.isTradingViewSelected(),
            chartFragmentClass
        )
        // Makes ViewPager2 rebind page 0 so the replaced fragment is shown.
        tabAdapter?.notifyItemChanged(0) //position of chart into ViewPager
    }

    private fun onCloseRequested() {
        showCloseDialog()
    }

    /**
     * Clearing first keeps a repeated call from stacking items. Items are added as watchlist, buy,
     * sell, then alert; alert appears only when price alerts are enabled in the properties holder
     * and the account is real.
     */
    private fun populateMenu(menu: Menu) {
        menu.clear()
        menu.add(
            Menu.NONE,
            chartToggleMenuItemId,
            Menu.NONE,
            localizationManager.getText(R.string.w1)
        )
        menu.add(
            Menu.NONE,
            buyMenuItemId,
            Menu.NONE,
            localizationManager.getText(R.string.H2)
        )
        menu.add(
            Menu.NONE,
            sellMenuItemId,
            Menu.NONE,
            localizationManager.getText(R.string.I2)
        )

        if (DataHolderHelper.getOrCreatePropertiesDataHolder(app).isPriceAlertEnabled && app.isRealAccount()) {
            menu.add(
                Menu.NONE,
                alertMenuItemId,
                Menu.NONE,
                localizationManager.getText(R.string.v1)
            )
        }
    }

    /**
     * Registered only when the old chart feature is off. Selecting page 0 adds the refresh item,
     * titled with the current chart label, and observes resetEvent through EventObserver.
     * Selecting any other page removes that item and the resetEvent observers.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            //Chart tab selected: show the chart refresh item
            if (position == 0 && !app.properties.isFeatureEnabled("old.chart.enabled")) {
                binding.toolbar.menu.add(
                    Menu.NONE,
                    refreshMenuItemId,
                    Menu.NONE,
                    localizationManager.getText(chartSettingsManager.getSelectedChartLabel())
                )
                viewModel!!.resetEvent.observe(viewLifecycleOwner, EventObserver {
                    onCloseRequested()
                })
            }
            //hiding the chart refresh item
            else {
                // Removes every resetEvent observer bound to the view lifecycle owner, not only
                // the one added above.
                viewModel!!.resetEvent.removeObservers(viewLifecycleOwner)
                binding.toolbar.menu.removeItem(refreshMenuItemId)
            }
        }
    }

    /**
     * Computed on every read rather than stored, so createTabItems and refreshChartMode both get
     * the class for the current chart setting.
     */
    private val chartFragmentClass: Class<out Fragment>
        get() {
            return if (chartSettingsManager.isTradingViewSelected()) {
                InstrumentTradingChartFragment::class.java
            } else {
                InstrumentChartFragment::class.java
            }
        }

    /**
     * Every branch, unknown ids included, reaches the analytics event and returns true, so the
     * click is always consumed.
     */
    private fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // This id toggles the watchlist state; its title is then updated through favoritesData
            // in updateChartMenuTitle.
            chartToggleMenuItemId -> {
                viewModel!!.toggleWatchlistState()
            }
            // The sell and buy branches differ only in isBuy; both take the symbol and display
            // name saved in chartManager.
            sellMenuItemId -> {
                navigateToTrade(
                    app = app,
                    oldFeaturesPerformer = cosmosPerformer,
                    orderDataManager = orderDataManager,
                    instrumentSymbol = viewModel!!.chartManager.getSavedSymbol(),
                    instrumentName = viewModel!!.chartManager.getSavedDisplayName(),
                    isBuy = false,
                    navController = findNavController(),
                    analyticsManager = baseAnalyticsManager
                )
            }
            buyMenuItemId -> {
                navigateToTrade(
                    app = app,
                    oldFeaturesPerformer = cosmosPerformer,
                    orderDataManager = orderDataManager,
                    instrumentSymbol = viewModel!!.chartManager.getSavedSymbol(),
                    instrumentName = viewModel!!.chartManager.getSavedDisplayName(),
                    isBuy = true,
                    navController = findNavController(),
                    analyticsManager = baseAnalyticsManager
                )
            }
            // Opens the alert editor for the symbol saved in chartManager.
            alertMenuItemId -> {
                val directions =
                    InstrumentDetailsFragmentDirections.toAlertEditor(viewModel!!.chartManager.getSavedSymbol())
                findNavController().navigate(directions)
            }
            refreshMenuItemId -> refreshChartMode()
            else -> {
            }
        }

        // The item's localized title is used as the analytics label.
        baseAnalyticsManager.trackEvent(OldInstrumentPopupMenu(menuItem.title.toString()))
        return true
    }

    /**
     * The adapter uses childFragmentManager and the view lifecycle, so its pages are tied to this
     * view. The mediator asks bindTabTitle for each position's label. Swiping is turned off, so
     * pages change only through the tab layout.
     */
    private fun setupTabs() {
        tabAdapter = InstrumentDetailsTabAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle,
            isTradingViewEnabled = chartSettingsManager.isTradingViewSelected(),
            data = createTabItems()
        )
        binding.viewPager.adapter = tabAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()

        binding.viewPager.isUserInputEnabled = false
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = tabAdapter?.getSpannedTitle(position)
    }

    /**
     * The chart is inserted at index 0 after the other three, giving chart, statistics, positions,
     * orders. The page-0 checks in refreshChartMode and pageChangeCallback depend on this order.
     * newInstance needs an accessible no-argument constructor on the chosen class.
     */
    private fun createTabItems(): MutableList<SimpleTabItem> {
        val items = mutableListOf(
            SimpleTabItem(StatisticsFragment(), localizationManager.getText(R.string.Q90)),
            SimpleTabItem(InstrumentPositionsFragment(), localizationManager.getText(R.string.TV)),
            SimpleTabItem(InstrumentOrdersFragment(), localizationManager.getText(R.string.jS))
        )

        //adding chart fragment to the beginning
        items.add(
            0,
            SimpleTabItem(
                chartFragmentClass.newInstance(),
                localizationManager.getText(R.string.L90)
            )
        )

        return items
    }

    /**
     * Runs after populateMenu, so the items that the observers retitle or hide already exist. Both
     * observers are bound to the view lifecycle owner.
     */
    private fun observeViewModel() {
        viewModel!!.favoritesData.observe(viewLifecycleOwner) {
            updateChartMenuTitle(it)
        }

        viewModel!!.quoteData.observe(viewLifecycleOwner) {
            updateMenuVisibility(it)
        }

        binding.toolbar.setOnMenuItemClickListener {
            onMenuItemSelected(it)
        }

        if (!app.properties.isFeatureEnabled("old.chart.enabled")) {
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * true selects the S2 title and false selects w1, the same title populateMenu starts with. The
     * ?. skips the update if the item is missing.
     */
    private fun updateChartMenuTitle(b: Boolean) {
        @StringRes val iconIdRes =
            if (b) R.string.S2
            else R.string.w1
        binding.toolbar.menu.findItem(chartToggleMenuItemId)?.title =
            localizationManager.getText(iconIdRes)
    }


    // endregion METHODS


    //////////////////////////////////////////////////////////////////////////////////////////////
    // region LIFE CYCLE METHODS
    //////////////////////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked once per fragment creation, not on each view recreation.
        baseAnalyticsManager.trackEvent(OldEmptyEvent("instrument_info"))
    }

    /**
     * Runs before super so binding is still reachable. Clearing the adapter lets the pager release
     * its page fragments.
     */
    override fun onDestroyView() {
        viewModel!!.favoritesData.removeObservers(viewLifecycleOwner)
        viewModel!!.quoteData.removeObservers(viewLifecycleOwner)
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.adapter = null
        tabAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set from the display name saved in chartManager.
        viewModel = getViewModel<InstrumentDetailsOldViewModel>().also {
            binding.titleText.text = it.chartManager.getSavedDisplayName()
        }

        // The account-type section is shown only with this feature on; otherwise it is hidden and
        // given an empty string.
        if (app.properties.isFeatureEnabled("account_type_desc.enabled")) {
            binding.accountTitleSection.root.visibility = View.VISIBLE
            binding.accountTitleSection.accountType = ManageAccountUtils.getAccountType(app, true)
        } else {
            binding.accountTitleSection.root.visibility = View.GONE
            binding.accountTitleSection.accountType = ""
        }

        binding.toolbar.setNavigationOnClickListener {
            navigateUp(it)
        }

        // Menu and tabs come before observeViewModel, which relies on both.
        populateMenu(binding.toolbar.menu)
        setupTabs()
        binding.viewModel = viewModel
        observeViewModel()
        // Called last, once the mediator has attached the tabs.
        fixTabModeOnLayout(binding.tabLayout)
    }

    // endregion LIFE CYCLE METHODS

}
