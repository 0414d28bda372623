/*
 * Shows a trading chart for one instrument: onCreate reads InstrumentParams from the navigation
 * arguments and builds the Koin view model with them. Each new view binding resets the chart flag,
 * wires LiveData observers that push history, last candle, symbol and title into
 * binding.tradingView, and collects the chart config flow while STARTED. The first symbol-details
 * emission calls loadChart, and later ones only update data. onResume saves the activity's
 * requested orientation and frees rotation; onPause puts it back, while configuration changes
 * toggle fullscreen and the fifth toolbar section.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.trading

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTradingViewBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.data.managers.BottomNavigationManager
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.InstrumentBox
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.gartevan.cosmos.core.livedata.EventObserver

@StabilityInferred(parameters = 0)
class TradingViewFragment : ToolbarFragment<FragmentTradingViewBinding>() {

    /**
     * Read through binding, so it is only usable while the fragment's view exists.
     */
    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbar

    /**
     * The instrument box is given the view model and placed in the START section after the back
     * button.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
            Back(),
            InstrumentBox(InstrumentBox.Defaults(), viewModel, ToolbarSection.START)
        )

    @LayoutRes
    override val layoutId = R.layout.fragment_trading_view

    /**
     * Parsed lazily from the fragment's arguments through TradingViewFragmentArgs.fromBundle on
     * first access.
     */
    private val navArgs by navArgs<TradingViewFragmentArgs>()

    private val bottomNavigationManager: BottomNavigationManager by inject()

    /**
     * Assigned in onCreate, so onResume, onPause and onBindingCreated rely on onCreate having run
     * first.
     */
    private lateinit var viewModel: TradingViewViewModel

    private lateinit var instrumentParams: InstrumentParams

    /**
     * Set on the first symbol-details emission so loadChart runs once per fragment view; later
     * emissions only refresh the chart data.
     */
    private var chartInitialized = false
    /**
     * Null until the first onResume, and stays null if the activity was absent then, in which case
     * onPause restores nothing.
     */
    private var savedOrientation: Int? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only portrait and landscape are handled; any other orientation value leaves the window
        // flags and toolbar as they are.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                activity?.apply {
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
                binding.toolbar.sectionFifth.isVisible = true
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                activity?.apply {
                    // Passing FLAG_FULLSCREEN as both value and mask sets just that bit and leaves
                    // the window's other flags untouched.
                    window?.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                }
                binding.toolbar.sectionFifth.isVisible = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or null "params" argument makes fromBundle throw here, during creation.
        instrumentParams = navArgs.params
        viewModel = getViewModel {
            parametersOf(instrumentParams)
        }
    }

    // Restores the orientation that was requested before this screen was shown
    override fun onPause() {
        super.onPause()
        savedOrientation?.let { orientation ->
            activity?.requestedOrientation = orientation
        }
        viewModel.reportChartClosed()
    }

    // Lets the system rotate freely while the chart is shown
    override fun onResume() {
        super.onResume()
        // Captured before the next line overwrites it; e.g. a portrait request is saved here,
        // replaced by unspecified, and reinstated in onPause.
        savedOrientation = activity?.requestedOrientation
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // The bottom navigation is hidden on every resume.
        bottomNavigationManager.setVisibility(false)
        viewModel.reportChartOpened()
    }

    private fun initObservers() {
        with(viewModel) {
            // History arrives through EventObserver, unlike the loading and title values, which
            // are observed directly.
            chartDataLiveData.observe(viewLifecycleOwner, EventObserver { data ->
                binding.tradingView.setHistoryData(data)
            })

            loadingStateLiveData.observe(viewLifecycleOwner) { isLoading ->
                binding.loading = isLoading
            }

            observeSymbolDetails()

            // Each history value is passed straight to updateLastCandle through a method
            // reference.
            historyLiveData.observe(viewLifecycleOwner, binding.tradingView::updateLastCandle)

            // Null symbols are skipped, so the chart keeps the symbol it already has.
            symbolLiveData.observe(viewLifecycleOwner, EventObserver { symbol ->
                if (symbol != null) {
                    binding.tradingView.setInstrumentSymbol(symbol)
                }
            })

            titleLiveData.observe(viewLifecycleOwner) { chartTitle ->
                binding.tradingView.setChartSettings(chartTitle)
            }
        }
    }

    private fun observeSymbolDetails() {
        // The flag is read once per view binding, not per emission, and its negation is passed as
        // both of loadChart's last two arguments.
        val isLogoDisabled: Boolean = app.properties.isFeatureEnabled("chart.trading_view.logo.disabled")
        val showLogo = !isLogoDisabled
        viewModel.symbolFlowLiveData.observe(
            viewLifecycleOwner
        ) { tvibInstrument: SymbolDetailsResultTO ->
            viewModel.updateChartData(tvibInstrument)

            if (!chartInitialized) {
                // The symbol comes from instrumentChartManager.symbolDetails, not from the emitted
                // object.
                binding.tradingView.loadChart(viewModel.tradingViewHandler, viewModel.instrumentChartManager.symbolDetails.instrument.symbol, viewModel.currentPeriodName, showLogo, showLogo)
                chartInitialized = true
            }
        }
    }

    override fun onBindingCreated(binding: FragmentTradingViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // The fragment can outlive its view, so the flag is reset here so that a new view loads
        // the chart again.
        chartInitialized = false
        initObservers()
        // repeatOnLifecycle cancels collection when the view drops below STARTED and starts it
        // again each time it returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.instrumentChartManager.configFlow.collect { chartConfig ->
                    viewModel.loadChartConfig(chartConfig)
                }
            }
        }
    }
}
