/*
 * Shows one chart row in a RecyclerView and feeds it state kept on the adapter. The setters store
 * price, positions, orders, periods and flags; the ones that call notifyItemChanged(0) make
 * bindChart push that state onto the chart again, and the others take effect at the next bind.
 * Each view holder wires the chart view, its positions overlay and the period list once, using the
 * SetupChartParams held when it is created. Close taps on the overlay go to navActionHandler and
 * analytics, and the chart's grid callback passes grid and rate data into the overlay.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.model.chart.ChartCore
import com.fenvetro.dxmarket.client.model.chart.GridDrawResult
import com.fenvetro.dxmarket.client.ui.quote.details.chart.OnPriceGridChangedListener
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.ralmetro.android.databinding.ItemInstrumentsChartBinding
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.ClosePositionOnChartEvent
import ua.ralnorex.cosmos.analytics.events.CloseOrderOnChartEvent
import ua.ralnorex.cosmos.core.action.navigation.ClosePosition
import ua.ralnorex.cosmos.core.action.navigation.DeleteOrder
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.ShowClosePositionsConfirmDialog
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.startShimmer
import ua.ralnorex.cosmos.ui.instrument.details.chart.listeners.ChartCallbacks
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartCurrentPrice
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.PeriodItem
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.SetupChartParams
import ua.ralnorex.cosmos.ui.instrument.details.chart.overlay.ChartPositionsContainer
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartPositionItem
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartOrderItem

@SuppressLint("NotifyDataSetChanged")
class ChartAdapter(private val callbacks: ChartCallbacks,
                   private val analytics: BaseAnalyticsManager,
                   private val navActionHandler: NavActionHandler?) :
        RecyclerView.Adapter<ChartAdapter.ChartViewHolder>() {
    private var chartParams: SetupChartParams? = null
    private var lastPriceScale = 0
    private var invalidateOnNextUpdate = false
    private var currentPrice: ChartCurrentPrice? = null
    private var redrawPending = false
    private var hasData = false
    private var positionsData: List<ChartPositionItem> = emptyList()
    private var ordersData: List<ChartOrderItem> = emptyList()
    private var periods: List<PeriodItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bindable = ItemInstrumentsChartBinding.inflate(inflater, parent, false)
        startShimmer(bindable.placeholderBinding.shimmer)
        // The non-null assertion relies on getItemCount returning 1 only while chartParams is set,
        // so a holder is only requested after setChartParams received a non-null value.
        return ChartViewHolder(bindable, chartParams!!)
    }

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        holder.bindChart()
    }

    override fun getItemCount(): Int {
        // The list holds at most one row; passing null to setChartParams empties it.
        return if (chartParams != null) 1 else 0
    }

    /**
     * The flag is cleared by the next bindChart, so one request leads to at most one extra
     * invalidate.
     */
    fun requestRedraw() {
        redrawPending = true
        notifyItemChanged(0)
    }

    /**
     * Does not notify the adapter; the flag is only read in bindChart when a newer price
     * objectVersion arrives.
     */
    fun setInvalidateOnNextUpdate(canInvalidateStateOnNextUpdate: Boolean) {
        invalidateOnNextUpdate = canInvalidateStateOnNextUpdate
    }

    /**
     * Does not notify; the placeholder and expanded state change at the next bind, for example the
     * one triggered by a price update.
     */
    fun setHasData(hasData: Boolean) {
        this.hasData = hasData
    }

    /**
     * Rebuilds the whole list because the item count can switch between 0 and 1.
     */
    fun setChartParams(setupChartParams: SetupChartParams?) {
        chartParams = setupChartParams
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    fun setOrdersData(ordersData: List<ChartOrderItem>) {
        this.ordersData = ordersData
        notifyItemChanged(0)
    }

    /**
     * Stored without notifying; the period list is resubmitted at the next bindChart.
     */
    fun setPeriods(periodsList: List<PeriodItem>) {
        this.periods = periodsList
    }

    fun setPositionsData(positionsData: List<ChartPositionItem>) {
        this.positionsData = positionsData
        notifyItemChanged(0)
    }

    fun setCurrentPrice(currentPrice: ChartCurrentPrice?) {
        this.currentPrice = currentPrice
        notifyItemChanged(0)
    }

    /**
     * The params are passed in when the holder is created and used only in init, so the chart
     * setup and the close handlers keep those params.
     */
    inner class ChartViewHolder(val binding: ItemInstrumentsChartBinding, setupChartParams: SetupChartParams)
        : RecyclerView.ViewHolder(binding.root), OnPriceGridChangedListener {
        private val periodsAdapter: PeriodsAdapter = PeriodsAdapter(callbacks)

        init {
            binding.chartImage.setOnSingleClickListener {
                callbacks.onZoomReset()
            }
            binding.settingsButton.setOnClickListener {
                callbacks.onChartRefresh()
            }
            binding.chartImage.setTag("keep_onclick_listeners")
            binding.relatedList.adapter = periodsAdapter


            val chartView = binding.chartView
            chartView.setChartParams(setupChartParams.chartParams, setupChartParams.chartDataSource)
            chartView.setDataSource(setupChartParams.chartDataSource, setupChartParams.portfolioDataSource)
            chartView.setDrawCurrentPriceValue(false)
            chartView.setOnPriceGridChangedListener(this)

            // The overlay uses the chart view's priceContext, so positions and orders are placed
            // on the same price scale the chart draws.
            binding.positionsContainer.priceContext = binding.chartView.priceContext
            binding.positionsContainer.orderPositionCloseListener = object : ChartPositionsContainer.OrderPositionCloseListener {
                override fun onPositionClose(positionCode: String, isAggregated: Boolean, aggregationCount: Int) {
                    // An aggregated row stands for aggregationCount positions, so closing goes
                    // through a confirmation dialog instead of closing a single position code
                    // directly.
                    if (isAggregated) {
                        navActionHandler?.handle(ShowClosePositionsConfirmDialog(
                                setupChartParams.chartParams.instrument.symbol,
                                CosmosUtils.getInstrumentDisplayName(setupChartParams.chartParams.instrument),
                                aggregationCount,
                                FullStoryActionFiledValues.CHART.value
                        ))
                    } else {
                        navActionHandler?.handle(ClosePosition(positionCode))
                        (binding.root.context.applicationContext as? CosmosApplication)?.let {
                            analytics.trackEvent(ClosePositionOnChartEvent(
                                    setupChartParams.chartParams.instrument.symbol,
                                    ValueFormatUtils.formatEquity(it),
                                    it.account.currencyCode
                            ))
                        }
                    }
                }

                override fun onOrderClose(orderId: String) {
                    navActionHandler?.handle(DeleteOrder(orderId))
                    (binding.root.context.applicationContext as? CosmosApplication)?.let {
                        analytics.trackEvent(CloseOrderOnChartEvent(
                                setupChartParams.chartParams.instrument.symbol,
                                ValueFormatUtils.formatEquity(it),
                                it.account.currencyCode
                        ))
                    }
                }
            }
        }

        fun bindChart() {
            // Copied into a local val because the property is mutable and cannot be smart-cast.
            if (currentPrice != null) {
                val currentPrice = currentPrice!!
                binding.chartView.setCurrentRate(currentPrice.netChange, currentPrice.chartQuoteBid)
                // Example: lastPriceScale 3 and objectVersion 4 mark the data as changed, and a
                // pending invalidate flag is applied and cleared; the next bind with version 4
                // skips this block. A null price leaves lastPriceScale unchanged.
                if (lastPriceScale != currentPrice.objectVersion) {
                    binding.chartView.dataChanged()
                    if (invalidateOnNextUpdate) {
                        binding.chartView.invalidateState()
                        invalidateOnNextUpdate = false
                    }
                }
                lastPriceScale = currentPrice.objectVersion
            }
            periodsAdapter.submitList(periods)
            // The swipe and zoom listeners are set again on every bind.
            binding.chartView.setOnSwipeListener {
                callbacks.onChartClicked()
            }
            binding.chartView.setOnZoomListener { candleWidth, candleWidth2 ->
                callbacks.onCandleWidthChanged(candleWidth, candleWidth2)
            }

            // The overlay gets the latest lists on every bind, so setPositionsData and
            // setOrdersData only need to notify item 0.
            binding.positionsContainer.setPositions(positionsData)
            binding.positionsContainer.setOrders(ordersData)

            if (redrawPending) {
                binding.chartView.invalidate()
                redrawPending = false
            }
            // With no data the row is marked expanded and the shimmer placeholder is shown; once
            // data arrives the shimmer is hidden.
            binding.expanded = !hasData
            val shimmerView = binding.placeholderBinding.shimmer
            if (hasData) shimmerView.hideShimmer() else shimmerView.showShimmer(true)
        }

        /**
         * Called by the chart view after it lays out its price grid; the overlay is only updated
         * when both grid and rate data are present.
         */
        override fun onPriceGridChanged(gridDrawResult: GridDrawResult?, currentRateData: ChartCore.CurrentRateData?, currentRateNetChange: Long) {
            if (gridDrawResult != null && currentRateData != null) {
                binding.positionsContainer.updateData(gridDrawResult, currentRateData, currentRateNetChange)
            }
        }
    }
}
