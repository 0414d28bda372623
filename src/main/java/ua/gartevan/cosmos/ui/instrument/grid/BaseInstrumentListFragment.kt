/*
 * An abstract fragment that lists instruments in a RecyclerView and reacts to taps on their rows.
 * Subclasses supply the adapter and an optional view model. In onViewCreated the fragment
 * registers itself as the adapter's click listener and observes the view model's LiveData, feeding
 * each list through submitItems. Buy and sell taps open the trade flow and log an analytics event,
 * while a row tap saves the chart instrument and then opens the chart. A subclass must call
 * setupRecyclerView to attach the adapter and divider, and onDestroyView undoes that wiring.
 */
package ua.gartevan.cosmos.ui.instrument.grid

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.analytics.events.OldGridItemClick
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.utils.navigateToDirection
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.ui.home.OldHomeFragmentDirections
import ua.gartevan.cosmos.ui.instrument.grid.adapter.BaseInstrumentListAdapter
import ua.gartevan.cosmos.utils.getThemeDrawable
import ua.gartevan.cosmos.utils.navigateToTrade

abstract class BaseInstrumentListFragment<B : ViewDataBinding> : BaseBindingFragment<B>(),
    BaseInstrumentListAdapter.InstrumentItemClickListener {

    /**
     * Koin resolves each dependency lazily, on its first use, through the delegated property below
     * it.
     */
    private val appLazy = inject<CosmosApplication>()
    private val app by appLazy
    private val orderDataManagerLazy = inject<OrderDataManager>()
    private val orderDataManager by orderDataManagerLazy
    private val chartManagerLazy = inject<InstrumentChartManager>()
    private val instrumentChartManager by chartManagerLazy
    /**
     * This must be ready by onViewCreated, because the click listener is set on it there.
     */
    protected abstract val adapter: BaseInstrumentListAdapter
    /**
     * When this is null, no items are observed and no screen event is sent.
     */
    protected abstract val viewModel: BaseInstrumentListViewModel?
    private var rv: RecyclerView? = null

    /**
     * Subclasses may override this to change or trim the list; the default hands it straight to
     * the adapter's submitList.
     */
    protected open fun submitItems(items: List<InstrumentInfoItem>) {
        adapter.submitList(items)
    }

    /**
     * The buy and sell handlers differ only in the isBuy flag and in the "buy" or "sell" label
     * sent with the event.
     */
    override fun onBuyClick(instrumentSymbol: String, instrumentName: String) {
        navigateToTrade(
            app,
            cosmosPerformer,
            orderDataManager,
            instrumentSymbol,
            instrumentName,
            isBuy = true,
            findNavController(),
            baseAnalyticsManager
        )
        baseAnalyticsManager.trackEvent(
            OldGridItemClick(
                "buy",
                instrumentSymbol
            )
        )
    }

    override fun onSellClick(instrumentSymbol: String, instrumentName: String) {
        navigateToTrade(
            app,
            cosmosPerformer,
            orderDataManager,
            instrumentSymbol,
            instrumentName,
            isBuy = false,
            findNavController(),
            baseAnalyticsManager
        )
        baseAnalyticsManager.trackEvent(
            OldGridItemClick(
                "sell",
                instrumentSymbol
            )
        )
    }

    override fun onItemClick(instrumentSymbol: String, instrumentName: String) {
        // The chart is opened in a coroutine, and navigation waits in it for the save to finish.
        lifecycleScope.launch {
            instrumentChartManager.saveInstrumentArgs(
                instrumentSymbol,
                instrumentName,
                manually = true
            )
            // The chart screen (chartMenuFragment) reads the instrument saved above.
            val direction = OldHomeFragmentDirections.actionToChart()
            findNavController().navigateToDirection(direction)
        }
        // launch returns at once, so this event is logged before the save and navigation in the
        // coroutine have run.
        baseAnalyticsManager.trackEvent(OldGridItemClick("item", instrumentSymbol))
    }

    /**
     * The reference is kept so that onDestroyView can detach the adapter; passing null only clears
     * the stored reference.
     */
    protected fun setupRecyclerView(rv: RecyclerView?) {
        this.rv = rv
        this.rv?.apply {
            this.adapter = this@BaseInstrumentListFragment.adapter
            val divider = context.getThemeDrawable(R.attr.instrumentListDivider)
            val dividerItemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // If the theme attribute gives no drawable, the decoration keeps its default vertical
            // divider.
            if (divider != null) {
                dividerItemDecoration.setDrawable(divider)
            }
            addItemDecoration(dividerItemDecoration)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen logs the screen event again.
        viewModel?.sendScreenEvent()
    }

    override fun onDestroyView() {
        // The adapter is owned by the fragment and outlives the view, so its listener and its link
        // to the RecyclerView are cut before the view goes; onViewCreated sets the listener again.
        adapter.setItemClickListener(null)
        rv?.adapter = null
        super.onDestroyView()
        rv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setItemClickListener(this)
        // The value must be a List; mapNotNull drops every element that is not an
        // InstrumentInfoItem before the list is submitted.
        viewModel?.instrumentsLiveData?.observe(viewLifecycleOwner) { instruments ->
            submitItems((instruments as List<*>).mapNotNull { it as? InstrumentInfoItem })
        }
    }
}
