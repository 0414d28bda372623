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
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.type

/** The editor's limit, stop-loss or take-profit row. */
internal fun levelRow(editor: AdvancedOrderFragment, type: SLTPItem.SLTPType): SLTPViewHolder {
    val rows = editor.binding.list
    return waitFor {
        (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }.filterIsInstance<SLTPViewHolder>()
            .firstOrNull { ((it.bindingAdapter as CosmosDiffAdapter<*, *>).getItem(it.bindingAdapterPosition) as? SLTPItem)?.type == type }
    }!!
}

/**
 * The customer sets the stop-loss of an open position from its Portfolio row, seeing the loss at it from the bought
 * price; the server keeps it and the row marks it.
 * A take-profit on the wrong side of the market is marked in the editor before a save.
 */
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
        row(symbol)!!.root.tap()
        return waitFor { portfolio.requireActivity().allFragments().filterIsInstance<AdvancedOrderFragment>().firstOrNull { it.view != null } }!!
    }

    /** The Portfolio row of the symbol's single position. */
    private fun row(symbol: String) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { symbol in it.texts() }
        ?.let { DataBindingUtil.getBinding<SinglePositionInstrumentHeaderBinding>(it) }

    /** Ticks the editor's stop-loss or take-profit row and types the level into it. */
    private fun setLevel(editor: AdvancedOrderFragment, type: SLTPItem.SLTPType, level: String) {
        val row = levelRow(editor, type)
        row.binding.enabledCheckBox.tap()
        // The ticked row shows its value field once the editor has taken the tick.
        waitFor { levelRow(editor, type).binding.editTextPlusMinusV2Binding.valueInput.takeIf { it.isShown } }!!.type(level)
    }

    @Test
    fun stopLossIsSavedAndShown() {
        val editor = openEditor("GBP/USD")
        // A take-profit under the market of a bought position: the editor marks it before any save.
        setLevel(editor, SLTPItem.SLTPType.TAKE_PROFIT, "1.20000")
        assertNotNull("no error on the take-profit",
            waitFor { levelRow(editor, SLTPItem.SLTPType.TAKE_PROFIT).binding.unitText.takeIf { it.isShown && it.text.isNotEmpty() } })
        // The customer unticks it and sets a stop-loss instead.
        levelRow(editor, SLTPItem.SLTPType.TAKE_PROFIT).binding.enabledCheckBox.tap()
        // The market has moved since the buy.
        val position = broker.positions.first { it.symbol == "GBP/USD" }
        synchronized(broker) { broker.instruments.getValue("GBP/USD").bid -= 0.002 }
        setLevel(editor, SLTPItem.SLTPType.STOP_LOSS, "1.25000")
        // Under it the editor shows the loss taken at that level, from the bought price: a negative amount.
        val loss = "%.2f".format((position.openPrice - 1.25) * 10000)
        assertNotNull("no loss of $loss under the stop-loss", waitFor { levelRow(editor, SLTPItem.SLTPType.STOP_LOSS).binding.valueText.text.takeIf { '-' in it && loss in it } })
        // Its plus step raises the level, its minus step brings it back.
        val stepper = levelRow(editor, SLTPItem.SLTPType.STOP_LOSS).binding.editTextPlusMinusV2Binding
        stepper.plusButton.tap()
        assertNotNull("plus step left ${stepper.valueInput.text}", waitFor { stepper.valueInput.text.toString().takeIf { it.toDouble() > 1.25 } })
        stepper.minusButton.tap()
        assertNotNull("minus step left ${stepper.valueInput.text}", waitFor { stepper.valueInput.text.toString().takeIf { it.toDouble() == 1.25 } })
        waitFor(3) { null }
        editor.binding.buttonComponent.root.tap()
        assertNotNull("stop-loss not saved", waitFor { position.stopLoss.takeIf { it > 0 } })
        assertEquals(1.25, position.stopLoss, 1e-9)
        assertEquals(0.0, position.takeProfit, 0.0)
        assertNotNull("no stop-loss mark on the row", waitFor { row("GBP/USD")?.topIndicatorSection?.textView?.takeIf { it.isShown } })
    }
}
