package ua.ralnorex.cosmos.ui.portfolio.history

import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsFragment
import ua.ralnorex.cosmos.ui.portfolio.history.order.presentation.HistoryOrderFragment
import ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeFragment
import ua.ralnorex.cosmos.ui.portfolio.openPortfolio
import ua.ralnorex.cosmos.ui.portfolio.page
import ua.ralnorex.cosmos.unauthorized.ui.login.clickRow
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/**
 * A position closed on the server shows on the Portfolio tab's trade history and its row opens the trade's details; the
 * orders page lists the executions and a cancelled order, and an order's row opens its details with its price and
 * quantity.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TradeHistoryTest {

    @Test
    fun historyListsClosedPosition() {
        val broker = AppHost.server.broker()
        // Two trades, each opened and closed between two quotes: each loses its spread, and the page totals the loss.
        val code = synchronized(broker) {
            broker.closePosition(broker.real, broker.marketOrder(broker.real, "AAPL", 10.0, 0.0, 0.0).id, 0.0)
            broker.marketOrder(broker.real, "AAPL", 10.0, 0.0, 0.0).id.also { broker.closePosition(broker.real, it, 0.0) }
        }
        val total = "-$%.2f".format(-broker.closedPositions.sumOf { it.profit })
        val cancelled = broker.pendingOrder(broker.real, "EUR/USD", 1000.0, "LIMIT", 0.5).id
        broker.cancelOrder(broker.real, cancelled)
        val portfolio = openPortfolio()
        waitFor { portfolio.binding.tabLayout.getTabAt(2) }!!.view.performClick()
        val history = portfolio.page<HistoryFragment>()
        val trades = waitFor { history.childFragmentManager.fragments.firstOrNull { it is HistoryTradeFragment && it.view != null }?.view }
        assertNotNull("no trade history page", trades)
        assertNotNull("closed trade not listed: ${trades!!.texts(shownOnly = true)}", waitFor { trades.texts(shownOnly = true).takeIf { t -> t.any { "AAPL" in it } } })
        assertNotNull("no total $total: ${trades.texts(shownOnly = true)}", waitFor { trades.textView(total) })
        val main = portfolio.requireActivity() as FragmentActivity
        trades.textView("AAPL", whole = false)!!.clickRow()
        val details = waitFor { main.shown<HistoryDetailsFragment>() }
        assertNotNull("the trade's row opened no details", details)
        assertNotNull("the trade's details show no position code: ${details!!.requireView().texts(shownOnly = true)}",
            waitFor { details.requireView().textView(code) ?: null.also { details.binding.recyclerView.scrollBy(0, 200) } })
        main.onBackPressedDispatcher.onBackPressed()
        val tabs = waitFor { main.shown<HistoryFragment>()?.bindingOrNull?.tabSwitcher }!!
        tabs.getChildAt(HistoryScreen.ORDERS.ordinal).performClick()
        val orders = waitFor { main.shown<HistoryOrderFragment>() }
        assertNotNull("no orders page", orders)
        // The list lays out only the rows within it: their texts are gathered while it scrolls down, then it scrolls back up to the order.
        val list = orders!!.binding.pagedListInclude!!.recyclerView
        val listed = mutableSetOf<String>()
        val rows = waitFor { listed.apply { addAll(list.texts(shownOnly = true)) }.takeIf { t -> t.any { "AAPL" in it } && t.any { "EUR/USD" in it } } ?: null.also { list.scrollBy(0, 200) } }
        assertNotNull("executions and cancelled order not listed: $listed", rows)
        waitFor { list.textView("EUR/USD", whole = false) ?: null.also { list.scrollBy(0, -200) } }!!.clickRow()
        val order = waitFor { main.shown<HistoryDetailsFragment>() }
        assertNotNull("the order's row opened no details", order)
        assertNotNull("the order's details show no order id: ${order!!.requireView().texts(shownOnly = true)}",
            waitFor { order.requireView().textView(cancelled) ?: null.also { order.binding.recyclerView.scrollBy(0, 200) } })
        // Under its price title the price it asked for (it never executed), and its quantity on its chip.
        val values = order.requireView().texts(shownOnly = true)
        assertEquals("\$0.5", values.getOrNull(values.indexOf(menuLabel(R.string.Hz)) + 1))
        assertTrue("the order's details show no quantity: $values", values.any { it.endsWith(" 1000") })
    }
}
