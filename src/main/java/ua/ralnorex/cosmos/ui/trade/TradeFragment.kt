/*
 * Builds the Trade tab from a trade view model: a toolbar, a tab layout and a ViewPager2 whose
 * pages come from a TradeTabAdapter. The adapter is handed this fragment, whose public tab methods
 * read the view model's tab list for the page count, the page fragments and the stable ids. The
 * pager and the view model follow each other: a swiped page selects its category, and a changed
 * selection moves the pager. Navigation actions reaching handle go through the view model and end
 * as destinations, a bottom sheet or a platform switch. The tab mediator is created with the view,
 * attached in onStart, and detached in onStop and onDestroyView.
 */
package ua.ralnorex.cosmos.ui.trade

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTradeBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.action.navigation.CreateOrder
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSnapshot
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.background.Round
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogEvent
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.navigation.RootTabFragment
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.favourites.TradeFavoritesFragment
import ua.ralnorex.cosmos.ui.instruments.TradeInstrumentsFragment
import ua.ralnorex.cosmos.ui.instruments.category.CategoryViewModel
import ua.ralnorex.cosmos.ui.instruments.category.ServerBasedCategoryViewModel
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.AccountMetricsDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.Dropdown
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.ImageLabel
import ua.ralnorex.cosmos.ui.toolbar.component.SearchButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.ralnorex.cosmos.ui.toolbar.component.type.TextStyle
import ua.ralnorex.cosmos.ui.trade.adapter.TradeTabAdapter
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotParams
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.utils.isGuestLogin

/**
 * The Trade tab's root: a toolbar, the category tabs and a pager with one instruments page per
 * category tab. The tab list and selection live in the trade view model.
 */
open class TradeFragment : ToolbarFragment<FragmentTradeBinding>(), RootTabFragment, DialogControllerProvider {

    /**
     * Lazy so the open provide functions run on first use, not while the base class constructs.
     */
    private val tradeViewModel: TradeViewModel by lazy { provideTradeViewModel() }

    /**
     * Only its trigger is observed here; it is lazy for the same reason as tradeViewModel.
     */
    private val categoryViewModel: CategoryViewModel by lazy { provideCategoryViewModel() }

    /**
     * Set in initPager and cleared in onDestroyView; the safe calls in onStart and onStop do
     * nothing while it is null.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Kept so the tabItems observer can refresh the pages; it lives only as long as the view.
     */
    private var tabAdapter: TradeTabAdapter? = null

    /**
     * The default trade model is scoped to this fragment; a subclass may supply another one.
     */
    protected open fun provideTradeViewModel(): TradeViewModel = getViewModel<ServerBasedTradeViewModel>()

    /**
     * Activity-scoped, so the instruments pages see the same model.
     */
    protected open fun provideCategoryViewModel(): CategoryViewModel =
        getSharedViewModel<ServerBasedCategoryViewModel>()

    /**
     * The page fragment for one category tab.
     */
    protected open fun provideInstrumentsFragment(): TradeInstrumentsFragment = TradeInstrumentsFragment()

    /**
     * Zero before the tab list has arrived.
     */
    val tabCount: Int
        get() = tradeViewModel.tabItems.value?.size ?: 0

    /**
     * A position with no category path gives an empty path, which still goes to an instruments
     * page unless its tag resolves to FavoritesTab. The favorites page gets no arguments; an
     * instruments page gets the path under ARG_CATEGORY_PATH.
     */
    fun createFragmentAt(position: Int): Fragment {
        val categoryPath = tradeViewModel.getTabCategoryPath(position).orEmpty()
        if (InstrumentTab.fromTag(categoryPath) == FavoritesTab) return TradeFavoritesFragment()
        return provideInstrumentsFragment().apply {
            // A reused page instance keeps the arguments it was added with.
            if (!isAdded) {
                arguments = bundleOf(TradeInstrumentsFragment.ARG_CATEGORY_PATH to categoryPath)
            }
        }
    }

    /**
     * Tab ids are stable per category, so the pager keeps a page across tab list changes.
     */
    fun getTabItemId(position: Int): Long =
        tradeViewModel.tabItems.value?.getOrNull(position)?.id?.toLong() ?: position.toLong()

    /**
     * Pairs with getTabItemId: an id is live only when some current tab has it. While the list is
     * null this returns false for every id, even though getTabItemId then falls back to positions.
     */
    fun hasTabWithId(itemId: Long): Boolean =
        tradeViewModel.tabItems.value?.any { it.id.toLong() == itemId } ?: false

    /**
     * The base toolbar class draws its components into the toolbar section that this layout
     * includes.
     */
    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    /**
     * The order is a platform label and an account dropdown in the start section, both bound to
     * view-model states, then a search button.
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
                viewState = tradeViewModel.toolbarSecondaryTextState,
                section = ToolbarSection.START
            ),
            Dropdown(
                AccountMetricsDefaults(),
                tradeViewModel.toolbarDropdownState,
                ToolbarSection.START
            ),
            ImageButton(
                ImageButtonType.SEARCH,
                SearchButtonDefaults("keep_onclick_listeners")
            )
        )

    override val layoutId: Int
        get() = R.layout.fragment_trade

    /**
     * Only the account snapshot tag, the same one handle uses to show that sheet, gets a
     * controller, with the trade view model on both sides; any other tag or null gives null.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? {
        return when (tag) {
            "AccountSnapshotBottomSheet" -> CosmosDialogController<TradeViewModel, TradeViewModel, DialogEvent>(
                { tradeViewModel },
                { tradeViewModel }
            )

            else -> null
        }
    }

    /**
     * The trigger observers are keyed by view model, "trade" and "category", and are bound to the
     * view lifecycle, as is the pager set up next.
     */
    override fun onBindingCreated(binding: FragmentTradeBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        tradeViewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver("trade"))
        categoryViewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver("category"))
        initPager()
    }

    /**
     * The adapter is set before the mediator is built on the pager, and the mediator is only
     * attached later, in onStart. Each tabItems emission refreshes the pages, shows loading while
     * the list is null or empty, and re-applies the current selection, since a selection that
     * arrived before its tab existed could not be shown then.
     */
    private fun initPager() {
        val adapter = TradeTabAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, this)
        tabAdapter = adapter
        binding.viewPager.adapter = adapter

        // Titles are read from the view model when the mediator lays out its tabs; a position with
        // no item gets a null title.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tradeViewModel.getTabItem(position)?.title
        }

        tradeViewModel.tabItems.observe(viewLifecycleOwner) {
            tabAdapter?.notifyDataSetChanged()
            binding.setLoading(it.isNullOrEmpty())
            showSelectedTab(tradeViewModel.selectedTab.value)
        }

        tradeViewModel.selectedTab.observe(viewLifecycleOwner) { showSelectedTab(it) }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swipe is reported only when the page's path differs from the current
                // selection, ignoring case, so a pager move made by showSelectedTab does not
                // select the same category again.
                tradeViewModel.getTabCategoryPath(position)?.let { path ->
                    if (!path.equals(tradeViewModel.selectedTab.value, true)) {
                        tradeViewModel.selectCategory(path)
                    }
                }
            }
        })
    }

    /**
     * A tag with no tab leaves the pager where it is. The change is not animated, so a restored
     * selection does not scroll through the pages in between.
     */
    private fun showSelectedTab(tag: String?) {
        val position = tradeViewModel.findTabPosition(tag) ?: return
        if (position != binding.viewPager.currentItem) {
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    /**
     * Each branch reports whether the action was consumed; actions not listed go to the base
     * class. For example, a CreateOrder for which the view model returns an OpenAdvancedOrder
     * recurses into handle and ends in openAdvancedOrder.
     */
    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is OpenAccountSnapshot -> {
                // A sheet already added under the tag is reused; otherwise a new one is built
                // through its no-argument constructor.
                val fragmentManager = childFragmentManager
                val dialog =
                    fragmentManager.findFragmentByTag("AccountSnapshotBottomSheet") as? AccountSnapshotBottomDialog
                        ?: AccountSnapshotBottomDialog::class.java.getConstructor().newInstance()
                val application =
                    context?.applicationContext as? CosmosApplication
                // Guest sessions do not get the dialog.
                if (application != null && application.isGuestLogin()) {
                    NavResult.CANCEL
                } else {
                    dialog.arguments = Bundle().apply {
                        putString("TAG_ARG", "AccountSnapshotBottomSheet")
                        putSerializable("PARAMS_ARG", AccountSnapshotParams(Tab.TRADE))
                    }
                    // When the sheet already has a dialog, it is not shown again and the action is
                    // cancelled.
                    if (dialog.dialog == null) {
                        dialog.show(fragmentManager, "AccountSnapshotBottomSheet")
                        NavResult.FINISH
                    } else {
                        NavResult.CANCEL
                    }
                }
            }

            is CreateOrder -> {
                // One-click orders go through inline and give no action; otherwise the advanced
                // order screen is opened.
                tradeViewModel.createOrderAction(viewLifecycleOwner, action, OrderSource.TRADE.value)
                    ?.let { handle(it) }
                    ?: NavResult.FINISH
            }

            is OpenAdvancedOrder -> tradeViewModel.navigate(action) { openAdvancedOrder(it) }

            is OpenInstrumentDetails -> tradeViewModel.navigate(action) { openInstrumentDetails(it) }

            is OpenCategory -> tradeViewModel.navigate(action) { NavResult.FINISH }

            is SwitchPlatform -> {
                // The action counts as consumed whatever the view model does with it.
                tradeViewModel.handleSwitchPlatform(action)
                NavResult.FINISH
            }

            else -> super.handle(action)
        }
    }

    /**
     * The action's order fields are copied into OrderParams, adding the trade source and the
     * selected category, which is "" when no category is selected.
     */
    private fun openAdvancedOrder(action: OpenAdvancedOrder): NavResult =
        navigate(
            TradeFragmentDirections.toAdvancedOrder(
                OrderParams(
                    symbol = action.symbol,
                    name = action.name,
                    minOrderAmountDto = action.minOrderAmountDto,
                    quantity = action.quantity,
                    tradeType = action.tradeType,
                    orderType = action.orderType,
                    sl = action.sl,
                    tp = action.tp,
                    positionCode = action.positionCode,
                    source = OrderSource.TRADE.value,
                    category = tradeViewModel.selectedTab.value.orEmpty(),
                )
            )
        )

    /**
     * The same pattern as openAdvancedOrder, with the action's instrument and chart fields.
     */
    private fun openInstrumentDetails(action: OpenInstrumentDetails): NavResult =
        navigate(
            TradeFragmentDirections.toNavigationTrade(
                InstrumentParams(
                    symbol = action.symbol,
                    name = action.name,
                    chartPeriod = action.chartPeriod,
                    tab = action.tab,
                    instrumentsType = action.instrumentsType,
                    suffix = action.suffix,
                    category = tradeViewModel.selectedTab.value.orEmpty(),
                    source = OrderSource.TRADE.value,
                )
            )
        )

    /**
     * Both fields are nulled so that any later onStart or onStop finds no mediator, and the pager
     * keeps no adapter tied to this view.
     */
    override fun onDestroyView() {
        // The mediator must be detached before the adapter is cleared.
        tabMediator?.detach()
        tabMediator = null
        binding.viewPager.adapter = null
        tabAdapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // A mediator that is already attached refuses a second attach, which is why onStop
        // detaches it.
        tabMediator?.attach()
    }

    override fun onStop() {
        super.onStop()
        tabMediator?.detach()
    }
}
