/*
 * Shows a trading chart inside a parent fragment and keeps one inflated layout across view
 * recreation. The chart view is fed from its own view model and from the quote data of the parent
 * fragment's view model. The chart is loaded once per inflated layout. When the "shouldSaveState"
 * argument is true, the layout and its chart handler outlive onDestroyView; otherwise both are
 * dropped and rebuilt the next time the view is created. While resumed, the activity's requested
 * orientation is set to unspecified, and the earlier value is put back on pause.
 */
package ua.gartevan.cosmos.ui.instrument.details.tradingchart

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ChartTradingContentBinding
import com.ralmetro.android.databinding.CommissionSectionBinding
import com.ralmetro.android.databinding.FragmentInstrumentTradingChartBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.chart.ChartOrderFragment
import ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsOldViewModel

class InstrumentTradingChartFragment : ChartOrderFragment<FragmentInstrumentTradingChartBinding>() {

    private val chartViewModel by viewModel<InstrumentTradingChartViewModel>()
    /**
     * Resolved lazily because requireParentFragment throws until the fragment is attached, so the
     * first access must come after attachment.
     */
    private val parentViewModel by lazy { createParentViewModel() }
    private val app by inject<CosmosApplication>()

    private var cachedBinding: FragmentInstrumentTradingChartBinding? = null

    /**
     * Set once loadChart has run and reset only when the cached layout is discarded, so a reused
     * layout never loads the chart a second time.
     */
    private var chartInitialized = false
    private var shouldSaveState = false
    /**
     * Captured in onResume and restored in onPause; it stays null until the first resume, so an
     * early pause changes nothing.
     */
    private var savedRequestedOrientation: Int? = null

    private fun createParentViewModel() =
        requireParentFragment().getViewModel<InstrumentDetailsOldViewModel>()

    companion object {
        fun newInstance(shouldSaveState: Boolean) = InstrumentTradingChartFragment().apply {
            arguments = bundleOf(
                "shouldSaveState" to shouldSaveState
            )
        }
    }

    /**
     * Disabling the panel has no effect in this fragment.
     */
    override fun setPanelDisabled(isDisabled: Boolean) = Unit

    override fun getLayoutId(): Int = R.layout.fragment_instrument_trading_chart

    override fun getCommissionBinding(): CommissionSectionBinding = binding.chartContentBinding.quantitySection.commissionSection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, such as when built without newInstance, this defaults to false and
        // the layout is torn down in onDestroyView.
        shouldSaveState = arguments?.getBoolean("shouldSaveState") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse the already inflated layout so the chart survives view recreation
        cachedBinding = cachedBinding ?: DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // A reused binding is given the current viewLifecycleOwner on each call, so its bound
        // LiveData follows the new view rather than the destroyed one.
        bindingInternal = cachedBinding
        bindingInternal?.lifecycleOwner = viewLifecycleOwner
        return bindingInternal?.root
    }

    override fun onDestroyView() {
        // When state is saved, the binding, chart handler and chartInitialized flag are all kept,
        // so the next onCreateView returns the same root.
        if (shouldSaveState || cachedBinding == null) {
            super.onDestroyView()
            return
        }
        binding.tradingView.detachHandler()
        // The loading flag is set back to true so that the next freshly inflated layout starts in
        // the loading state.
        chartViewModel.loadingStateValue.set(true)
        chartInitialized = false
        bindingInternal = null
        cachedBinding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        savedRequestedOrientation?.let { previousOrientation ->
            activity?.requestedOrientation = previousOrientation
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        savedRequestedOrientation = activity?.requestedOrientation
        // While resumed, the system is free to pick the orientation; the captured value is
        // restored by onPause.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tradingChartViewModel = chartViewModel

        chartViewModel.chartData.observe(viewLifecycleOwner, EventObserver { chartData ->
            chartData?.let { binding.tradingView.setHistoryData(it) }
        })

        // The same flag value is passed for both logo arguments of loadChart; the logo is hidden
        // only when the feature is enabled.
        val showChartLogo = !app.properties.isFeatureEnabled("chart.trading_view.logo.disabled")
        parentViewModel.quoteData.observe(viewLifecycleOwner) { quoteData ->
            chartViewModel.updateChartData(quoteData)
            // Only the first quote after a fresh layout loads the chart with the saved symbol;
            // every quote is still forwarded to updateChartData.
            if (!chartInitialized) {
                binding.tradingView.loadChart(
                    chartViewModel.tradingViewHandlerValue,
                    parentViewModel.chartManager.getSavedSymbol(),
                    chartViewModel.candlePeriodCode,
                    showChartLogo,
                    showChartLogo
                )
                chartInitialized = true
            }
        }

        chartViewModel.historyData.observe(viewLifecycleOwner) { it?.let(binding.tradingView::updateLastCandle) }

        // Each "chart loaded" event asks the parent view model to reset its chart.
        chartViewModel.chartLoaded.observe(viewLifecycleOwner, EventObserver {
            parentViewModel.requestChartReset()
        })

        chartViewModel.instrumentName.observe(viewLifecycleOwner, EventObserver { instrumentName ->
            instrumentName?.let { binding.tradingView.setInstrumentSymbol(it) }
        })

        chartViewModel.tradingViewData.observe(viewLifecycleOwner) { settings ->
            settings?.let { binding.tradingView.setChartSettings(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // started again from the beginning on the next start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                chartViewModel.instrumentChartManagerValue.configFlow.collect {
                    chartViewModel.onChartConfigChanged(it)
                }
            }
        }
    }

    /**
     * Read from the parent's chart manager on every access, so a label always shows the currently
     * saved value.
     */
    override val buyLabel: String
        get() = parentViewModel.chartManager.getSavedDisplayName()

    override val sellLabel: String
        get() = parentViewModel.chartManager.getSavedSymbol()

    override fun getChartContentBinding(): ChartTradingContentBinding = binding.chartContentBinding

}
