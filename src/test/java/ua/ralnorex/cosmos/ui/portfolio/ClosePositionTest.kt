package ua.ralnorex.cosmos.ui.portfolio

import androidx.databinding.DataBindingUtil
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialog
import com.ralmetro.android.databinding.PartialCloseConfirmationDialogBinding
import com.ralmetro.android.databinding.SinglePositionInstrumentHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.portfolio.trades.TradesListFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/**
 * J23: the customer closes an open position from its row on the Portfolio tab; the close dialog starts at the whole
 * position, the server closes it and the list empties.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ClosePositionTest {

    @Test
    fun closingPositionEmptiesList() {
        val broker = AppHost.server.broker()
        broker.marketOrder(broker.real, "GBP/USD", 10000.0, 0.0, 0.0)
        val trades = openPortfolio().page<TradesListFragment>()
        val list = trades.binding.tradesList
        val row = waitFor { list.getChildAt(0)?.takeIf { "GBP/USD" in list.texts(shownOnly = true) } }
        assertNotNull("position not listed: ${list.texts(shownOnly = true)}", row)
        DataBindingUtil.getBinding<SinglePositionInstrumentHeaderBinding>(row!!)!!.iconLeft.performClick()
        val dialog = waitFor { (trades.childFragmentManager.findFragmentByTag("POSITION_CLOSE_DIALOG_TAG") as? PositionCloseDialog)?.view }
        assertNotNull("no close dialog", dialog)
        val close = DataBindingUtil.getBinding<PartialCloseConfirmationDialogBinding>(dialog!!)!!
        // The dialog starts at the whole position, with no error shown.
        assertEquals("10000", close.quantityInput.text.toString())
        assertTrue("error shown: ${dialog.texts()}", dialog.texts().none { it.startsWith("position_close_") })
        close.messageView.performClick()
        assertNotNull("position still listed: ${list.texts(shownOnly = true)}", waitFor { list.texts(shownOnly = true).takeIf { "GBP/USD" !in it } })
        assertEquals(0, broker.positions.size)
        assertEquals(1, broker.closedPositions.size)
    }
}
