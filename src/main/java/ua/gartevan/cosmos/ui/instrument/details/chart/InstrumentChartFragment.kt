/*
 * Shows an instrument's price chart inside a parent details screen and wires its controls to two
 * view models: a chart view model of its own and a details view model taken from the parent
 * fragment. onViewCreated creates the chart view model, then registers observers, builds the
 * period and price-type picker dialogs and binds the chart view and buttons, in that order. Quote
 * updates flow from the parent's view model into the chart view model and the chart view, while
 * chart events, price-line visibility and chart config updates redraw the chart. While resumed,
 * the fragment unlocks screen rotation and puts back the activity's previous requested orientation
 * on pause.
 */
package ua.gartevan.cosmos.ui.instrument.details.chart

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ChartTradingContentBinding
import com.ralmetro.android.databinding.CommissionSectionBinding
import com.ralmetro.android.databinding.FragmentInstrumentChartBinding

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import ua.gartevan.cosmos.ui.chart.ChartOrderFragment
import ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsOldViewModel
import ua.gartevan.cosmos.utils.navigateToTrade
import ua.gartevan.cosmos.utils.requireNonNullContext

/**
 * Supplies the trading panel's bindings and labels to ChartOrderFragment and keeps the chart view
 * in step with both view models.
 */
class InstrumentChartFragment : ChartOrderFragment<FragmentInstrumentChartBinding>() {

    companion object {
        /**
         * The flag is stored in the arguments under "show_instrument_name"; onViewCreated reads it
         * back, and a missing argument becomes false.
         */
        fun newInstance(showInstrumentName: Boolean): Fragment = InstrumentChartFragment()
                .apply { arguments = bundleOf("show_instrument_name" to showInstrumentName) }
    }

    private lateinit var chartViewModel: InstrumentChartViewModel

    private lateinit var periodAdapter: PopupListAdapter<ChartAggregationPeriodEnum>
    private lateinit var periodDialog: AlertDialog
    private lateinit var candlePriceAdapter: PopupListAdapter<CandlePriceItem>
    private var candlePriceDialog: AlertDialog? = null

    /**
     * Last quote object version seen, so the chart reloads data only when the version changes; it
     * starts at 0 for each fragment instance.
     */
    private var lastObjectVersion = 0
    /**
     * Requested orientation captured in onResume; it stays null if there was no activity at that
     * moment, and then onPause restores nothing.
     */
    private var savedOrientation : Int? = null

    /**
     * Lazy, so the parent's view model is looked up on first use; requireParentFragment throws if
     * this fragment is not nested in another fragment.
     */
    private val rootViewModel: InstrumentDetailsOldViewModel by lazy { createRootViewModel() }

    private val app: CosmosApplication by inject()

    private fun createRootViewModel() : InstrumentDetailsOldViewModel {
        return requireParentFragment().getViewModel()
    }

    /**
     * The checked row is computed once, from the period current when the dialog is built.
     */
    private fun setupPeriodDialog() {
        periodAdapter = object : PopupListAdapter<ChartAggregationPeriodEnum>(requireNonNullContext(), chartViewModel.periods) {
            override fun getItemTitle(item: ChartAggregationPeriodEnum): String {
                return ChartParamsPair.toString(item, chartViewModel.stringProvider)
            }
        }
        // The click listener can refer to periodDialog because it only runs after create() has
        // assigned the field.
        periodDialog = AlertDialog.Builder(requireNonNullContext())
                .setSingleChoiceItems(periodAdapter,
                        periodAdapter.getPosition(chartViewModel.chartParams.getPeriod()))
                    { dialog, which ->
                        periodDialog.dismiss()
                        chartViewModel.changePeriod(periodAdapter.getItem(which))
                    }
                .create()
    }

    private fun initObservers() {
        // Each quote is passed to the chart view model first, then the current rate (net change
        // and bid as a long) is pushed to the chart view.
        rootViewModel.quoteData.observe(viewLifecycleOwner) {
            chartViewModel.applySymbolDetails(it)
            binding.chartView.setCurrentRate(it.quote.netChange, it.quote.bid.toLong())
            // Example: the first quote with objectVersion 3 differs from the initial 0 and
            // triggers dataChanged; later quotes still at 3 only update the rate.
            if (lastObjectVersion != it.objectVersion) {
                binding.chartView.dataChanged()
                // A pending profile change also resets the chart view's state, once, and the flag
                // is cleared so the next new version does not reset it again.
                if (chartViewModel.profileChangedFlag) {
                    binding.chartView.invalidateState()
                    chartViewModel.profileChangedFlag = false
                }
            }
            lastObjectVersion = it.objectVersion
        }

        // On every chart event the period button title and the three chart-type buttons are
        // refreshed from chartParams.
        chartViewModel.eventLiveData.observe(viewLifecycleOwner) {
            binding.chartView.invalidate()
            chartViewModel.chartParams.instrument.symbol
            binding.timeframeButton.text = ChartParamsPair.toString(chartViewModel.chartParams.getPeriod(),
                chartViewModel.stringProvider)
            // Exactly one of the three buttons is selected, matching candleType 2, 1 or 0; other
            // values select none.
            binding.fullscreenButton.isSelected = chartViewModel.chartParams.candleType == 2
            binding.zoomOutButton.isSelected = chartViewModel.chartParams.candleType == 1
            binding.zoomInButton.isSelected = chartViewModel.chartParams.candleType == 0
        }

        rootViewModel.favoritesData.observe(viewLifecycleOwner) {
            binding.arrowImage.isSelected = it
        }

        // Line and value are toggled together, and when hidden the description text is cleared so
        // no stale label is drawn.
        chartViewModel.currentPriceVisible.observe(viewLifecycleOwner) { shouldShow ->
            binding.chartView.setDrawCurrentPriceLine(shouldShow)
            binding.chartView.setDrawCurrentPriceValue(shouldShow)
            if (!shouldShow) {
                binding.chartView.metrics.setCurrentRateDescription("")
            }
            binding.chartView.invalidate()
        }
        // The title is applied only once the chart view has metrics.
        chartViewModel.currentPriceTitleRes.observe(viewLifecycleOwner) { priceTitleRes ->
            if (binding.chartView.metrics != null) {
                binding.chartView.metrics.setCurrentRateDescription(app.localizationManager.getText(priceTitleRes))
                binding.chartView.invalidate()
            }
        }
        // repeatOnLifecycle cancels the config collection when the view drops below STARTED and
        // starts it again when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                chartViewModel.chartManager.configFlow.collect { config ->
                    chartViewModel.applyChartConfig(config)
                }
            }
        }
    }

    override val buyLabel: String
        get() = rootViewModel.chartManager.getSavedDisplayName()

    override val sellLabel: String
        get() = rootViewModel.chartManager.getSavedSymbol()

    /**
     * The flag is kept on the chart view model, which outlives this view.
     */
    override fun setPanelDisabled(isDisabled: Boolean) {
        chartViewModel.chartDisabled = isDisabled
    }


    override fun getLayoutId() = R.layout.l5

    override fun getChartContentBinding(): ChartTradingContentBinding = binding.tradingContent

    override fun onPause() {
        super.onPause()
        savedOrientation?.let {
            activity?.requestedOrientation = it
        }
    }

    override fun getCommissionBinding(): CommissionSectionBinding {

        return binding.tradingContent.quantitySection.commissionSection
    }

    /**
     * The current configuration's orientation is reported to the parent's view model on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        activity?.resources?.configuration?.let {
            rootViewModel.onOrientationChanged(it.orientation)
        }
        // Free rotation while the chart is shown; the previous orientation is restored in onPause
        savedOrientation = activity?.requestedOrientation
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }


    /**
     * Must run after the chart view model is assigned, since it binds that view model and its
     * chart sources into the layout.
     */
    private fun setupChart() {
        binding.viewModel = chartViewModel
        binding.chartView.setChartParams(chartViewModel.chartParams, chartViewModel.baseChartViewModel)
        binding.chartView.setDataSource(chartViewModel.chartSource,
                chartViewModel.portfolioSource)
        binding.timeframeButton.setOnClickListener { onPeriodButtonClick(it) }
        // The price-type picker button is shown only when the "chart.price_type_switch.enabled"
        // feature is enabled.
        binding.indicatorsButton.visibility =
                if (app.properties.isFeatureEnabled("chart.price_type_switch.enabled"))
                    View.VISIBLE else View.GONE
        binding.indicatorsButton.setOnClickListener { onCandlePriceButtonClick(it) }
        if (chartViewModel.shouldShowChartTip()) {
            Toast.makeText(context, R.string.Ux, Toast.LENGTH_LONG).show()
        }

        // The current price line and value start hidden; the currentPriceVisible observer turns
        // them on.
        binding.chartView.setDrawCurrentPriceValue(false)
        binding.chartView.setDrawCurrentPriceLine(false)

        binding.fullscreenButton.setOnClickListener { onLineTypeClick(it) }
        binding.zoomOutButton.setOnClickListener { onCandleTypeClick(it) }
        binding.zoomInButton.setOnClickListener { onOhlcTypeClick(it) }
        // The loading state comes from the parent's view model; executePendingBindings then
        // applies all bindings at once instead of waiting for the next frame.
        binding.loadingState = rootViewModel.fullScreenState
        binding.sellButton.setOnClickListener { onBuyClick(it) }
        binding.buyButton.setOnClickListener { onSellClick(it) }
        binding.arrowImage.setOnClickListener { onStarClick(it) }
        binding.executePendingBindings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The boolean passed to the view model factory is the flag stored by newInstance.
        chartViewModel = getViewModel { parametersOf(arguments?.getBoolean("show_instrument_name") == true) }
        // The view model must be assigned first: observers, both dialogs and setupChart all read
        // the lateinit chartViewModel.
        initObservers()
        setupPeriodDialog()
        setupCandlePriceDialog()
        setupChart()
    }

    /**
     * Items are titled through the localization manager by their title resource; a null item or
     * title falls back to 0.
     */
    private fun setupCandlePriceDialog() {
        candlePriceAdapter = object : PopupListAdapter<CandlePriceItem>(requireNonNullContext(), chartViewModel.candlePriceItems) {
            override fun getItemTitle(item: CandlePriceItem?): String = app.localizationManager.getText(item?.titleRes ?: 0)
        }
        // Passing -1 builds the list with no row checked.
        candlePriceDialog = AlertDialog.Builder(requireNonNullContext())
            .setSingleChoiceItems(candlePriceAdapter, -1)
                {dialog, which ->
                    candlePriceDialog?.dismiss()
                    // The view model receives the clicked row position, not the item itself.
                    chartViewModel.selectCandlePriceItem(which)
                }
            .create()
    }

    private fun onStarClick(view: View) {
        rootViewModel.toggleWatchlistState()
    }

    private fun onPeriodButtonClick(view: View) {
        periodDialog.show()
    }

    private fun onCandlePriceButtonClick(view: View) {
        candlePriceDialog?.show()
    }
    /**
     * The three chart-type handlers set candleType to 2, 1 and 0, the same values the event
     * observer uses to mark the selected button.
     */
    private fun onLineTypeClick(view: View) {
        chartViewModel.changeCandleType(2)
    }

    private fun onCandleTypeClick(view: View) {
        chartViewModel.changeCandleType(1)
    }

    private fun onOhlcTypeClick(view: View) {
        chartViewModel.changeCandleType(0)
    }

    /**
     * Opens the trade screen for the saved symbol and display name with false as the direction
     * flag.
     */
    private fun onBuyClick(view: View) {
        navigateToTrade(app, cosmosPerformer, orderDataManager,
                rootViewModel.chartManager.getSavedSymbol(), rootViewModel.chartManager.getSavedDisplayName(), false,
                findNavController(),
            baseAnalyticsManager)
    }

    /**
     * Same navigation as onBuyClick, with true as the direction flag.
     */
    private fun onSellClick(view: View) {
        navigateToTrade(app, cosmosPerformer, orderDataManager,
                rootViewModel.chartManager.getSavedSymbol(), rootViewModel.chartManager.getSavedDisplayName(), true,
                findNavController(),
            baseAnalyticsManager)
    }

}
