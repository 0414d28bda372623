package ua.ralnorex.cosmos.ui.portfolio

import androidx.databinding.DataBindingUtil
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.SinglePositionInstrumentHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.ui.order.advanced.AdvancedOrderFragment
import ua.ralnorex.cosmos.ui.order.advanced.adapter.SLTPViewHolder
import ua.ralnorex.cosmos.ui.order.advanced.items.SLTPItem
import ua.ralnorex.cosmos.ui.portfolio.trades.TradesListFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** J24: the customer sets the stop-loss of an open position from its Portfolio row; the server keeps it and the row marks it. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EditProtectionTest {

    private val broker = AppHost.server.broker()
    private lateinit var portfolio: PortfolioFragment
    private val list get() = portfolio.page<TradesListFragment>().binding.tradesList

    /** Opens the editor of a position the stand-in opens on the symbol, from its Portfolio row. */
    private fun openEditor(symbol: String): AdvancedOrderFragment {
        broker.marketOrder(broker.real, symbol, 10000.0, 0.0, 0.0)
        portfolio = openPortfolio()
        assertNotNull("position not listed: ${list.texts()}", waitFor { row(symbol) })
        row(symbol)!!.root.performClick()
        return waitFor { portfolio.requireActivity().allFragments().filterIsInstance<AdvancedOrderFragment>().firstOrNull { it.view != null } }!!
    }

    /** The Portfolio row of the symbol's single position. */
    private fun row(symbol: String) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { symbol in it.texts() }
        ?.let { DataBindingUtil.getBinding<SinglePositionInstrumentHeaderBinding>(it) }

    /** Ticks the editor's stop-loss row and types the level into it. */
    private fun setStopLoss(editor: AdvancedOrderFragment, level: String) {
        val rows = editor.binding.list
        val row = waitFor {
            (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }.filterIsInstance<SLTPViewHolder>()
                .firstOrNull { ((it.bindingAdapter as CosmosDiffAdapter<*, *>).getItem(it.bindingAdapterPosition) as? SLTPItem)?.type == SLTPItem.SLTPType.STOP_LOSS }
        }!!
        row.binding.enabledCheckBox.performClick()
        row.binding.editTextPlusMinusV2Binding.valueInput.setText(level)
    }

    @Test
    fun stopLossIsSavedAndShown() {
        val editor = openEditor("GBP/USD")
        setStopLoss(editor, "1.25000")
        waitFor(3) { null }
        editor.binding.buttonComponent.root.performClick()
        val position = broker.positions.first { it.symbol == "GBP/USD" }
        assertNotNull("stop-loss not saved", waitFor { position.stopLoss.takeIf { it > 0 } })
        assertEquals(1.25, position.stopLoss, 1e-9)
        assertNotNull("no stop-loss mark on the row", waitFor { row("GBP/USD")?.topIndicatorSection?.textView?.takeIf { it.isShown } })
    }
}
