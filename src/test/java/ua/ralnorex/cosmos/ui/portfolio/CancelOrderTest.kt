/*
 * Puts a pending limit order on the test server's broker, opens the Portfolio tab's orders page,
 * taps the order row's left icon to bring up the cancel dialog and confirms it. The test then
 * waits for the row to leave the list and checks the broker's record of the order, so it tests
 * both the screen and the server.
 */
package ua.ralnorex.cosmos.ui.portfolio

import androidx.databinding.DataBindingUtil
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.FragmentOrderDeleteBinding
import com.ralmetro.android.databinding.SinglePositionInstrumentHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.portfolio.orders.OrdersListFragment
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.OrderDeleteBottomDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** The customer cancels a pending order from the Portfolio tab's orders page; the server cancels it and the list empties. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CancelOrderTest {

    @Test
    fun cancellingOrderEmptiesList() {
        val broker = AppHost.server.broker()
        // The order exists before the Portfolio opens, so the first load lists it; its size 1.0
        // and price 1500.0 are shown as "1" and "1500.00".
        val order = broker.pendingOrder(broker.real, "XAU/USD", 1.0, "LIMIT", 1500.0)
        val portfolio = openPortfolio()
        // Tab index 1 is taken as the orders page; waitFor polls because the tabs may not be built
        // yet.
        waitFor { portfolio.binding.tabLayout.getTabAt(1) }!!.view.performClick()
        val orders = portfolio.page<OrdersListFragment>()
        val list = orders.binding.ordersRecyclerView
        // Takes the first child row once any shown text names XAU/USD, as this is the list's only
        // order.
        val row = waitFor { list.getChildAt(0)?.takeIf { "XAU/USD" in list.texts(shownOnly = true) } }
        assertNotNull("order not listed: ${list.texts(shownOnly = true)}", row)
        assertTrue("no order size and price in ${list.texts(shownOnly = true)}", list.texts(shownOnly = true).containsAll(listOf("1", "1500.00")))
        DataBindingUtil.getBinding<SinglePositionInstrumentHeaderBinding>(row!!)!!.iconLeft.tap()
        val dialog = waitFor { orders.childFragmentManager.findFragmentByTag(OrderDeleteBottomDialog.TAG)?.view }
        assertNotNull("no cancel dialog", dialog)
        DataBindingUtil.getBinding<FragmentOrderDeleteBinding>(dialog!!)!!.deleteButton.tap()
        assertNotNull("order still listed: ${list.texts(shownOnly = true)}", waitFor { list.texts(shownOnly = true).takeIf { "XAU/USD" !in it } })
        // The status is read by the order's id.
        assertEquals("CANCELED", broker.orders.first { it.id == order.id }.status)
    }
}
