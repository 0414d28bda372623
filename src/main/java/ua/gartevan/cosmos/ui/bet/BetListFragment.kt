/*
 * Provides the base for one bet grid screen: a RecyclerView fed from the view model's betsData
 * through BetListAdapter, with expansion state kept in the view model. Swipe gestures are handled
 * by an ItemTouchHelper that reports back to this fragment as its SwipeActionListener. Subclasses
 * supply the view model, grid type and placeholder layout. onCreate logs a screen event per grid
 * type, and onViewCreated wires the list, observers, swipe helper and button in that order.
 * onDestroyView detaches the helper and the adapter from the view that is going away.
 */
package ua.gartevan.cosmos.ui.bet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentBetListBinding
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import ua.ralnorex.cosmos.analytics.events.OldBetItemClick
import ua.ralnorex.cosmos.analytics.events.OldBetItemSwipe
import ua.ralnorex.cosmos.analytics.events.OldEmptyEvent
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.core.message_displaying.toast.ShowToastInterface
import ua.gartevan.cosmos.ui.bet.adapter.Bet.BetType
import ua.gartevan.cosmos.ui.bet.adapter.BetListAdapter
import ua.gartevan.cosmos.ui.bet.decorator.BetListDecorator
import ua.gartevan.cosmos.ui.bet.proxy.BetProxyViewModel
import ua.gartevan.cosmos.ui.bet.utils.BetSwipeController
import ua.gartevan.cosmos.utils.getThemeDimension
import ua.gartevan.cosmos.utils.requireNonNullContext

abstract class BetListFragment : BaseBindingFragment<FragmentBetListBinding>(), BetSwipeController.SwipeActionListener {

    override fun getLayoutId(): Int = R.layout.a4

    /**
     * Passed straight to BetSwipeController; subclasses override it to change the default of 32.
     */
    protected open val swipeSensitivity: Int
        get() = 32

    abstract val viewModel: BetListViewModel

    protected val localizationManager by inject<LocalizationManager>()
    private val toastInterface by inject<ShowToastInterface>()

    /**
     * Layout inflated into the list's placeholder container, or 0 for none
     */
    abstract val gridLayoutId: Int

    /**
     * Gets the type of grid
     */
    abstract val betType: BetType?

    private lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Created with the fragment and kept when the view is recreated. The lambdas read viewModel
     * and betType only when they are invoked, so the abstract members are not touched during
     * construction.
     */
    private val adapter =
            BetListAdapter().apply {
                setHasStableIds(true)
                // Stores the expanded flag per category in the view model, which later submissions
                // reuse through expandedItems, then logs the symbol. The category is the grid type
                // name lowercased with Locale.ROOT, so POSITIONS_GRID becomes positions_grid.
                aggregationToggleListener = { category, symbol, isExpanded ->
                    viewModel.setExpandedState(category, isExpanded)

                    baseAnalyticsManager.trackEvent(
                            OldBetItemClick(
                                    category = betType?.name?.lowercase(Locale.ROOT) ?: "",
                                    clickOn = "aggregation",
                                    instrumentSymbol = symbol))
                }
                // A click runs the same action as a forward swipe on that position and is logged
                // as a close click.
                itemClickListener = { position, symbol ->
                    onSwipeForward(position)
                    baseAnalyticsManager.trackEvent(
                            OldBetItemClick(
                                    category = betType?.name?.lowercase(Locale.ROOT) ?: "",
                                    clickOn = "close",
                                    instrumentSymbol = symbol))
                }
            }

    /**
     * Adapter backing the list
     */
    protected open fun getGridAdapter(): BetListAdapter = adapter

    /**
     * Tracks a bet item swipe
     */
    fun trackSwipe(category: String, symbol: String, targetSide: String) {
        baseAnalyticsManager.trackEvent(
                OldBetItemSwipe(category = category, instrumentSymbol = symbol, swipeTo = targetSide)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any betType other than these four, null included, throws, so every subclass must return
        // one of them.
        val eventName = when (betType) {
            BetType.POSITIONS_GRID -> "open_positions_screen"
            BetType.ORDERS_GRID -> "open_orders_screen"
            BetType.ALERTS_GRID -> "alerts_screen"
            BetType.TAKE_TOUR_GRID -> "take_tour_started"
            else -> throw IllegalArgumentException("Grid type is not defined!")
        }
        baseAnalyticsManager.trackEvent(
                OldEmptyEvent(name = eventName)
        )
    }

    override fun onDestroyView() {
        // The helper and the adapter are fragment fields that outlive the view; detaching them
        // here means they no longer refer to the destroyed RecyclerView.
        itemTouchHelper.attachToRecyclerView(null)

        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before setupLiveData, so lists submitted by its observers
        // already have a view to appear in.
        setupRecyclerView()

        binding.setupLiveData()

        // LiveData dispatches only once the view lifecycle is started, which comes after
        // initItemTouchHelper below has set the lateinit helper.
        viewModel.eventsLiveData.observe(viewLifecycleOwner, EventObserver { attachItemTouchHelper() })
        // Each event carries a string resource id, shown once as a localized toast.
        viewModel.betsLiveData.observe(viewLifecycleOwner, EventObserver { stringResId ->
            toastInterface.showToast(localizationManager.getText(stringResId))
        })

        initItemTouchHelper()
        binding.setupButtons()
    }

    private fun FragmentBetListBinding.setupButtons() {
        // R.layout.P selects one text and an action that navigates to R.id.d1. Any other layout
        // gets the other text and starts the tour on the activity-shared BetProxyViewModel.
        button.text = if (gridLayoutId == R.layout.P) localizationManager.getText(R.string.c4)
        else localizationManager.getText(R.string.ea0)
        button.setOnClickListener {
            if (gridLayoutId == R.layout.P) {
                findNavController().navigate(R.id.d1)
            } else {
                getSharedViewModel<BetProxyViewModel>().startTour()
            }
        }
    }

    private fun initItemTouchHelper() {
        // The controller receives a theme dimension, this fragment as its listener, and
        // swipeSensitivity.
        itemTouchHelper = ItemTouchHelper(
                BetSwipeController(requireContext().getThemeDimension(R.attr.E), this, swipeSensitivity))

        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    /**
     * Sets up bindings for live data
     */
    private fun FragmentBetListBinding.setupLiveData() {
        // The binding's own viewModel (read below) is the fragment's.
        setViewModel(this@BetListFragment.viewModel)
        viewModel.betsData.observe(viewLifecycleOwner) {
            getGridAdapter().submitListWithExpanded(it, viewModel.expandedItems)
        }

        // Bid updates carry no list of their own. They resubmit the latest betsData so the rows
        // redraw, and do nothing until a first list has arrived.
        viewModel.bidsFlowLiveData.observe(viewLifecycleOwner) {
            viewModel.betsData.value?.let { bets ->
                getGridAdapter().submitListWithExpanded(bets, viewModel.expandedItems)
            }
        }

        // A value of 0 means no placeholder; otherwise the layout is inflated and attached to
        // linearLayout.
        if (gridLayoutId != 0) {
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context), gridLayoutId, linearLayout, true
            )
        }
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            adapter = getGridAdapter()
            addItemDecoration(BetListDecorator(this@BetListFragment.requireNonNullContext()))
        }
    }

    private fun attachItemTouchHelper() {
        // ItemTouchHelper ignores a request to attach to the RecyclerView it already holds, so
        // detaching first forces a fresh attach that resets its swipe state.
        itemTouchHelper.attachToRecyclerView(null)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }
}
