package ua.gartevan.cosmos.ui.chart

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.ralmetro.android.databinding.ChartTradingContentBinding
import org.koin.android.ext.android.inject
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.ui.order.BaseOrderFragment
import ua.gartevan.cosmos.ui.order.commission.info.PopupPosition

/**
 * Base for chart screens with a trading panel under the chart: quantity with its commission, and
 * sell/buy buttons that issue the order directly. Subclasses supply the instrument (symbol in
 * [sellLabel], display name in [buyLabel]) and the panel binding.
 */
abstract class ChartOrderFragment<B : ViewDataBinding> : BaseOrderFragment<B>() {

    override val orderSource = OrderSource.CHART

    protected val orderDataManager by inject<OrderDataManager>()

    /**
     * Symbol of the charted instrument.
     */
    abstract val sellLabel: String

    /**
     * Display name of the charted instrument.
     */
    abstract val buyLabel: String

    abstract fun setPanelDisabled(isDisabled: Boolean)

    abstract fun getChartContentBinding(): ChartTradingContentBinding

    override fun getPopupPosition(): PopupPosition = PopupPosition.TOP

    /**
     * The order model is started before the base class creates the view model, which binds to
     * the model that is current at that moment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        orderDataManager.startOrderIssue(sellLabel, buyLabel)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupViews() {
        getChartContentBinding().run {
            viewModel = this@ChartOrderFragment.viewModel
            bindQuantitySection(quantitySection)
        }
    }

    override fun setupListeners() {
        getChartContentBinding().run {
            setupQuantitySection(quantitySection)
            sellButton.setOnClickListener { submit(false) }
            buyButton.setOnClickListener { submit(true) }
        }
    }

    private fun submit(isBuy: Boolean) {
        viewModel.viewsActionHandler?.changeDirection(isBuy)
        viewModel.submitOrder()
    }

    override fun onResumeHook() {
        attachQuantityWatcher(getChartContentBinding().quantitySection)
    }

    override fun onFragmentPause() {
        detachQuantityWatcher(getChartContentBinding().quantitySection)
    }
}
