package ua.ralnorex.cosmos.ui.portfolio

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialog
import com.ralmetro.android.databinding.DialogTradeShareBinding
import com.ralmetro.android.databinding.FragmentClosePositionDialogBinding
import com.ralmetro.android.databinding.PartialCloseConfirmationDialogBinding
import com.ralmetro.android.databinding.PositionsInstrumentHeaderBinding
import com.ralmetro.android.databinding.SinglePositionInstrumentHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.portfolio.trades.TradesListFragment
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.CloseAllPositionBottomDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/**
 * The customer closes an open position from its row on the Portfolio tab; the close dialog starts at the whole
 * position, its steps lower and raise the amount, the server closes it. Two positions on one instrument are listed under a header whose close-all icon closes
 * both; the list empties.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ClosePositionTest {

    @Test
    fun closingPositionEmptiesList() {
        val broker = AppHost.server.broker()
        broker.marketOrder(broker.real, "USD/JPY", 1000.0, 0.0, 0.0)
        broker.marketOrder(broker.real, "GBP/USD", 10000.0, 0.0, 0.0)
        repeat(2) { broker.marketOrder(broker.real, "EUR/USD", 1000.0, 0.0, 0.0) }
        val trades = openPortfolio().page<TradesListFragment>()
        val list = trades.binding.tradesList
        // A profitable close offers to share the trade.
        val main = trades.requireActivity()
        synchronized(broker) { broker.instruments.getValue("USD/JPY").bid += 1 }
        waitFor { row<SinglePositionInstrumentHeaderBinding>(list, "USD/JPY") }
        // Its row is last, under the tab bar: the customer scrolls the list up to it.
        list.scrollBy(0, list.height)
        val jpy = waitFor { row<SinglePositionInstrumentHeaderBinding>(list, "USD/JPY") }!!
        jpy.iconLeft.tap()
        DataBindingUtil.getBinding<PartialCloseConfirmationDialogBinding>(waitFor { trades.childFragmentManager.findFragmentByTag("POSITION_CLOSE_DIALOG_TAG")?.view }!!)!!.messageView.tap()
        val share = waitFor { main.supportFragmentManager.findFragmentByTag("MainNavActionHandler") as DialogFragment? }!!
        assertTrue(share.requireView().texts().toString(), share.requireView().texts().any { "US Dollar vs Japanese Yen" in it })
        // The sheet's share icon closes the offer.
        DataBindingUtil.getBinding<DialogTradeShareBinding>(share.requireView())!!.shareIcon.tap()
        assertNotNull("the share offer stayed open", waitFor { true.takeIf { !share.isAdded } })
        val row = waitFor { row<SinglePositionInstrumentHeaderBinding>(list, "GBP/USD") }
        assertNotNull("position not listed: ${list.texts(shownOnly = true)}", row)
        row!!.iconLeft.tap()
        val dialog = waitFor { (trades.childFragmentManager.findFragmentByTag("POSITION_CLOSE_DIALOG_TAG") as? PositionCloseDialog)?.view }
        assertNotNull("no close dialog", dialog)
        val close = DataBindingUtil.getBinding<PartialCloseConfirmationDialogBinding>(dialog!!)!!
        // The dialog starts at the whole position, with no error shown.
        assertEquals("10000", close.quantityInput.text.toString())
        // Its summary reads the whole position, not 10000 out of 20000 (a part filled of a larger order).
        assertTrue("summary reads ${close.footerView.text}", "20" !in close.footerView.text.toString().substringBefore("GBP/USD"))
        assertTrue("error shown: ${dialog.texts()}", dialog.texts().none { it.startsWith("position_close_") })
        // Its minus step lowers the amount, its plus step brings it back to the whole position.
        close.minusStep.root.tap()
        assertNotNull("minus step left ${close.quantityInput.text}", waitFor { close.quantityInput.text.toString().takeIf { it.toDouble() < 10000 } })
        close.plusStep.root.tap()
        assertNotNull("plus step left ${close.quantityInput.text}", waitFor { close.quantityInput.text.toString().takeIf { it == "10000" } })
        close.messageView.tap()
        assertNotNull("position still listed: ${list.texts(shownOnly = true)}", waitFor { list.texts(shownOnly = true).takeIf { "GBP/USD" !in it } })
        // The group's header closes both of its positions once the customer confirms.
        val header = waitFor { row<PositionsInstrumentHeaderBinding>(list, "EUR/USD") }
        assertNotNull("no group header: ${list.texts(shownOnly = true)}", header)
        header!!.iconFirst.tap()
        val sheet = waitFor { trades.childFragmentManager.findFragmentByTag(CloseAllPositionBottomDialog::class.java.simpleName)?.view }
        assertNotNull("no close-all confirmation", sheet)
        DataBindingUtil.getBinding<FragmentClosePositionDialogBinding>(sheet!!)!!.buttonsSection.buttonComponent!!.root.tap()
        assertNotNull("group still listed: ${list.texts(shownOnly = true)}", waitFor { list.texts(shownOnly = true).takeIf { "EUR/USD" !in it } })
        assertEquals(0, broker.positions.size)
        assertEquals(4, broker.closedPositions.size)
    }

    /** The list's shown row of binding type [B] that names the symbol. */
    private inline fun <reified B : ViewDataBinding> row(list: RecyclerView, symbol: String): B? =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown && symbol in it.texts(shownOnly = true) }
            .firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }
}
