/*
 * Runs a guided-tour version of the trade screen. It scrolls the trade list to the item named by
 * the parent tour view model's current highlight, then asks the enclosing GuidedTourFragment to
 * draw a tip over the matching views. A highlight request from the parent's trigger LiveData first
 * tries a smooth scroll. The layout listener and the debounced scroll handler then call
 * refreshHighlight once the items have settled. Every posted tip removes the layout listener, so
 * each new request adds it back through registerListeners. Pause and resume set flags so the tip
 * is drawn again when the fragment returns.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details.trade

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentInstrumentDetailsTradeBinding

import org.koin.android.viewmodel.ext.android.getViewModel

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.background.Transparent
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.ui.instrument.details.chart.adapter.ChartAdapter
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsTradeButtonsViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.QuantitySectionViewHolder
import ua.ralnorex.cosmos.ui.instrument.trade.InstrumentDetailsTradeFragment
import ua.ralnorex.cosmos.ui.instrument.trade.InstrumentDetailsTradeViewModel
import ua.ralnorex.cosmos.ui.tour.container.GuidedTourFragment
import ua.ralnorex.cosmos.ui.tour.instrument_details.AdvancedOrderButtonHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.ChartCurrentPriceHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.ChartPeriodsHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.SimpleTourHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.TourInstrumentDetailsViewModel
import ua.ralnorex.cosmos.utils.events.enums.OrderSource

class TourInstrumentDetailsTradeFragment : InstrumentDetailsTradeFragment() {

    // Refreshes the highlight on layout unless a delayed scroll refresh is pending
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (scrollHandler == null) refreshHighlight()
    }
    /**
     * Lazy, because requireParentFragment only works once the fragment is attached. The view model
     * is scoped to the parent fragment, so the current highlight and the trigger come from there.
     */
    private val parentViewModel by lazy { createParentViewModel() }
    /**
     * The cast holds only because createTradeViewModelInstance returns the tour subclass.
     */
    private val tourTradeViewModel get() = tradeViewModel as TourInstrumentDetailsTradeViewModel
    /**
     * Set in onBindingCreated and onPause, and consumed by onResume to post one highlight refresh.
     */
    private var needsRescroll = false
    /**
     * Passed as the scarefully flag on the first refresh after a resume, then cleared.
     */
    private var wasPaused = false
    /**
     * Non-null only while a debounced refresh is pending. During that window the layout listener
     * skips its own refreshes.
     */
    private var scrollHandler: Handler? = null
    /**
     * Repeats the scroll whenever items change in place, so the target item stays positioned after
     * its content updates.
     */
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            scrollToModelItem()
            super.onItemRangeChanged(positionStart, itemCount)
        }
    }
    /**
     * Kept so the observer is removed from the previous adapter before it is added to the current
     * one, and is never registered twice.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    private fun createParentViewModel(): TourInstrumentDetailsViewModel {
        return requireParentFragment().getViewModel()
    }

    /** Returns true if a scroll to the highlighted item was started */
    private fun registerListeners(initialRun: Boolean): Boolean {
        // The initial run never scrolls. Later runs scroll first and report whether a scroll
        // started.
        val wasReset = if (!initialRun) scrollToModelItem() else false

        // Must be added again on every call, because postHighlight removes it after each tip.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        observedAdapter?.unregisterAdapterDataObserver(adapterObserver)
        observedAdapter = binding.tradeList.adapter?.also { it.registerAdapterDataObserver(adapterObserver) }
        return wasReset
    }

    /**
     * Does nothing when the view is gone or the fragment is not resumed.
     */
    private fun refreshHighlight(scarefully: Boolean = false) {
        if (bindingOrNull != null && isResumed) highlightVisibleItems(parentViewModel.currentHighlight, scarefully)
    }

    private fun highlightVisibleItems(tourItemType: SimpleTourHighlightModel, scarefully: Boolean) {
        val firstPossibleIndex = (binding.tradeList.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        // If the first visible holder does not exist yet or has zero height, the list is not laid
        // out. The method returns, and a later layout or scroll refresh tries again.
        val firstVisibleItem = binding.tradeList.findViewHolderForAdapterPosition(firstPossibleIndex) ?: return
        if (firstVisibleItem.itemView.height == 0) return

        // Checks every adapter position. findViewHolderForAdapterPosition returns null for
        // positions without an attached holder, so only on-screen holders that the tour view model
        // accepts are collected.
        val childItemsCount = binding.tradeList.adapter?.itemCount ?: 0
        val viewHolders = mutableListOf<RecyclerView.ViewHolder>()
        (0 until (childItemsCount)).forEach { index ->
            val viewHolder = binding.tradeList.findViewHolderForAdapterPosition(index)
            if (viewHolder != null && tourTradeViewModel.isHighlightedViewHolder(viewHolder, tourItemType)) {
                viewHolders.add(viewHolder)
            }
        }
        highlightViewHolders(viewHolders, tourItemType, scarefully)
    }

    private fun highlightViewHolders(viewHolders: List<RecyclerView.ViewHolder>,tourItemType: SimpleTourHighlightModel, scarefully: Boolean) {
        if (viewHolders.isEmpty()) return
        val highlightModel = parentViewModel.currentHighlight
        // isTop is false only for the advanced-order-button highlight.
        val isTop = highlightModel !is AdvancedOrderButtonHighlightModel
        // When several holders match, their whole item views are highlighted together with no
        // padding.
        if (viewHolders.size > 1) {
            postHighlight(
                views = viewHolders.map { it.itemView }.toTypedArray(),
                viewRegion = null,
                titleRes = highlightModel.hintTitleRes,
                isTop = isTop,
                scarefully = scarefully,
                paddingVertical = 0,
                paddingHorizontal = 0,
            )
            return
        }
        val firstViewHolder = viewHolders.first()
        // When exactly one holder matches, its holder type decides which sub-views the tip covers.
        when (firstViewHolder) {
            is ChartAdapter.ChartViewHolder -> {
                // Highlights only the current-rate region of the chart. If getCurrentRateData
                // returns null, every coordinate falls back to 0, giving an empty Rect at the
                // origin. The title is a fixed string, not the model's hintTitleRes.
                if (tourItemType is ChartCurrentPriceHighlightModel) {
                    val chartViewHolder = firstViewHolder
                    val currentRateData = chartViewHolder.binding.chartView.getCurrentRateData()
                    postHighlight(
                        views = arrayOf(chartViewHolder.binding.chartView),
                        viewRegion = Rect(
                            currentRateData?.x0 ?: 0,
                            currentRateData?.y0 ?: 0,
                            currentRateData?.x1 ?: 0,
                            currentRateData?.y1 ?: 0,
                        ),
                        titleRes = R.string.sb0,
                        isTop = isTop,
                        scarefully = scarefully,
                    )
                } else if (tourItemType is ChartPeriodsHighlightModel) {
                    // Covers the chart's related list. The negative horizontal padding shrinks the
                    // region by that dimension on each side. Any other highlight type on a chart
                    // holder posts no tip.
                    val chartViewHolder = firstViewHolder
                    postHighlight(
                        views = arrayOf(chartViewHolder.binding.relatedList),
                        viewRegion = null,
                        titleRes = highlightModel.hintTitleRes,
                        isTop = isTop,
                        scarefully = scarefully,
                        paddingVertical = 0,
                        paddingHorizontal = -requireContext().resources.getDimension(R.dimen.q0).toInt()
                    )
                }
            }

            is QuantitySectionViewHolder -> {
                // Covers only the decrement and increment buttons, using the default padding.
                val quantitySectionBinding = firstViewHolder.binding
                postHighlight(
                    views = arrayOf(
                        quantitySectionBinding.quantityEditSection.decrementButton,
                        quantitySectionBinding.quantityEditSection.incrementButton,
                    ),
                    viewRegion = null,
                    titleRes = highlightModel.hintTitleRes,
                    isTop = isTop,
                    scarefully = scarefully,
                )
            }

            is DetailsTradeButtonsViewHolder -> {
                // Covers both trade buttons, padded on all sides by the same dimension.
                val buttonsBinding = firstViewHolder.binding
                postHighlight(
                    views = arrayOf(
                        buttonsBinding.primaryButton,
                        buttonsBinding.secondaryButton,
                    ),
                    viewRegion = null,
                    titleRes = highlightModel.hintTitleRes,
                    isTop = isTop,
                    scarefully = scarefully,
                    paddingVertical = requireContext().resources.getDimension(R.dimen.u).toInt(),
                    paddingHorizontal = requireContext().resources.getDimension(R.dimen.u).toInt()
                )
            }

            else -> {
                // Any other holder type highlights its whole item view with no padding.
                postHighlight(
                    views = arrayOf(firstViewHolder.itemView),
                    viewRegion = null,
                    titleRes = highlightModel.hintTitleRes,
                    isTop = isTop,
                    scarefully = scarefully,
                    paddingVertical = 0,
                    paddingHorizontal = 0,
                )
            }
        }
    }

    /**
     * The default paddings read the dimension resource on each call. Posting to the list defers
     * the tip until the current layout pass has finished.
     */
    private fun postHighlight(
        views: Array<View>,
        viewRegion: Rect?,
        titleRes: Int,
        isTop: Boolean,
        scarefully: Boolean = false,
        paddingVertical: Int = requireContext().resources.getDimension(R.dimen.q0).toInt(),
        paddingHorizontal: Int = requireContext().resources.getDimension(R.dimen.q0).toInt(),
    ) {
        binding.tradeList.post {
            (parentFragment?.parentFragment as? GuidedTourFragment)
                ?.showTip(views, viewRegion, titleRes, isTop, scarefully, paddingVertical, paddingHorizontal)
            // Runs even when the grandparent is not a GuidedTourFragment and no tip is shown.
            // Layout changes stop redrawing until registerListeners adds the listener again.
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * Builds a flat item list across the ConcatAdapter's child adapters, in order, so that an
     * index in it equals an adapter position. Diff adapters contribute their currentList. Any
     * other adapter contributes itemCount placeholder items with id 0.
     */
    fun scrollToModelItem(): Boolean {
        val highlightModel = parentViewModel.currentHighlight
        val viewHolderIndex = with(highlightModel) {
            val resolvedIds = listItemIds.map { tourTradeViewModel.resolveIdByName(it) }
            val fullAdapterArray = mutableListOf<CosmosInfoItem>()
            (binding.tradeList.adapter as? ConcatAdapter)?.adapters?.forEach { viewHolder ->
                fullAdapterArray.addAll(
                    ((viewHolder as? CosmosDiffAdapter<*, *>)?.currentList as List<CosmosInfoItem>?) ?: List(viewHolder.itemCount) {
                        // While the chart adapter's placeholders are generated, currentIndex is
                        // overwritten with each local index. It ends at that adapter's last local
                        // index: 0 when the chart adapter has one item.
                        if(viewHolder is ChartAdapter) tourTradeViewModel.currentIndex = it
                        CosmosInfoItem(0, Transparent())
                    }
                )
            }

            // Returns the first position whose id is among the resolved ids, or -1 if none
            // matches. With no ids, the stored currentIndex is used instead.
            if (listItemIds.isNotEmpty()) {
                fullAdapterArray.indexOfFirst { resolvedIds.contains(it.id) }
            } else tourTradeViewModel.currentIndex
        }

        val additionalOffset = resources.getDimension(highlightModel.scrollOffset)
        // Returns false when nothing matched. Position 0 with no extra offset is also treated as
        // needing no scroll.
        if (viewHolderIndex < 0 || (viewHolderIndex == 0 && additionalOffset == 0f)) return false

        // Aligns the target's top with the list's top, plus the model's scrollOffset dimension.
        // Speed is 40 / densityDpi milliseconds per pixel. At 160 dpi that is 0.25 ms per pixel,
        // so 1000 px takes about 250 ms.
        val smoothScroller = object : LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference() = SNAP_TO_START
            override fun calculateDyToMakeVisible(view: View, snapPreference: Int) =
                super.calculateDyToMakeVisible(view, snapPreference) + additionalOffset.toInt()
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 40f / displayMetrics.densityDpi
        }
        smoothScroller.targetPosition = viewHolderIndex
        binding.tradeList.layoutManager?.startSmoothScroll(smoothScroller)
        // True tells retryHighlight to skip its immediate refresh. The scroll's onScrolled events
        // schedule the refresh instead.
        return true
    }

    override fun initOrderSharedViewModel() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * The Nothing? return type permits only null, so callers always get no controller here.
     */
    override fun getDialogController(tag: String?): Nothing? = null

    override fun observeInstrumentDetails() {

    }

    // Debounces highlight refreshes while the list is scrolling
    fun scheduleScrollHighlight() {
        // Each scroll event cancels the pending refresh and starts a new one. The refresh
        // therefore fires 35 ms after the last onScrolled call.
        scrollHandler?.removeCallbacksAndMessages(null)
        Handler(Looper.getMainLooper()).also {
            scrollHandler = it
        }.postDelayed(::onScrollDelayElapsed, 35)
    }

    private fun onScrollDelayElapsed() {
        refreshHighlight()
        // Clearing the handler lets the layout listener refresh again.
        scrollHandler?.removeCallbacksAndMessages(null)
        scrollHandler = null
    }

    override fun onPause() {
        super.onPause()
        // Both flags are read on the next onResume, and the parent tour dims the screen while this
        // fragment is paused.
        needsRescroll = true
        wasPaused = true
        (parentFragment as? GuidedTourFragment)?.showDimmedBackground()
    }

    override fun onResume() {
        super.onResume()
        if (needsRescroll) {
            needsRescroll = false
            // Posting defers the refresh until after the list has processed the resume.
            binding.tradeList.post {
                scrollAfterResume()
            }
        }
    }

    private fun scrollAfterResume() {
        // Passes whether a pause happened, then clears the flag so later refreshes pass false.
        refreshHighlight(wasPaused)
        wasPaused = false
    }

    override fun onDestroyView() {
        // Detached here, so item changes after the view is gone cannot call scrollToModelItem,
        // which reads the binding.
        observedAdapter?.unregisterAdapterDataObserver(adapterObserver)
        observedAdapter = null
        super.onDestroyView()
    }

    override fun onBindingCreated(
        binding: FragmentInstrumentDetailsTradeBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)
        // Disables trading on this screen and forces the list to be visible.
        binding.isTradeEnabled = false
        binding.tradeList.visibility = View.VISIBLE
        // Snaps flings to a single item.
        LinearSnapHelper().attachToRecyclerView(binding.tradeList)
        parentViewModel.triggerLiveData.observe(viewLifecycleOwner, ::onHighlightRequested)
        (parentFragment as? GuidedTourFragment)?.showDimmedBackground()
        // Registers the listeners without scrolling. needsRescroll then makes the first onResume
        // post a highlight refresh.
        registerListeners(true)
        needsRescroll = true
        // Every scroll step routes through the debounce rather than refreshing directly.
        binding.tradeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scheduleScrollHighlight()
            }
        })
    }

    private fun onHighlightRequested(unit: Unit) {
        retryHighlight()
    }

    private fun retryHighlight() {
        // Refreshes immediately only when no scroll started. Otherwise the scroll's debounced
        // refresh draws the tip.
        if (!registerListeners(false)) refreshHighlight()
    }

    /**
     * Supplies a fixed instrument name with the TRADE order source.
     */
    override fun getFallbackInstrumentParams(): InstrumentParams {
        return InstrumentParams("Apple", source = OrderSource.TRADE.value)
    }

    override fun createTradeViewModelInstance(): InstrumentDetailsTradeViewModel {
        // Must return the tour subclass, because tourTradeViewModel casts to it.
        return getViewModel<TourInstrumentDetailsTradeViewModel>()
    }
}
