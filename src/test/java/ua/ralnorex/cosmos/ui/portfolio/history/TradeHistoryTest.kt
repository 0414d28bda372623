package ua.ralnorex.cosmos.ui.portfolio.history

import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeFragment
import ua.ralnorex.cosmos.ui.portfolio.openPortfolio
import ua.ralnorex.cosmos.ui.portfolio.page
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** J25: a position closed on the server shows on the Portfolio tab's trade history. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TradeHistoryTest {

    @Test
    fun historyListsClosedPosition() {
        val broker = AppHost.server.broker()
        broker.properties["history.tab.enabled"] = "true"
        val code = broker.marketOrder(broker.real, "AAPL", 10.0, 0.0, 0.0).id
        broker.closePosition(broker.real, code, 0.0)
        val portfolio = openPortfolio()
        waitFor { portfolio.binding.tabLayout.getTabAt(2) }!!.view.performClick()
        val history = portfolio.page<HistoryFragment>()
        val trades = waitFor { history.childFragmentManager.fragments.firstOrNull { it is HistoryTradeFragment && it.view != null }?.view }
        assertNotNull("no trade history page", trades)
        assertNotNull("closed trade not listed: ${trades!!.texts(shownOnly = true)}", waitFor { trades.texts(shownOnly = true).takeIf { t -> t.any { "AAPL" in it } } })
    }
}
