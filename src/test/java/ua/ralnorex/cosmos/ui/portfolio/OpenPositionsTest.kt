package ua.ralnorex.cosmos.ui.portfolio

import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.portfolio.trades.TradesListFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** J22: a position held on the server shows on the Portfolio tab's open trades with its instrument, open price and P/L. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OpenPositionsTest {

    @Test
    fun portfolioListsOpenPosition() {
        val broker = AppHost.server.broker()
        val code = broker.marketOrder(broker.real, "EUR/USD", 10000.0, 0.0, 0.0).id
        val openPrice = "%.5f".format(broker.positions.first { it.code == code }.openPrice)
        val list = openPortfolio().page<TradesListFragment>().binding.tradesList
        val row = waitFor { list.texts(shownOnly = true).takeIf { "EUR/USD" in it } }
        assertNotNull("position not listed: ${list.texts(shownOnly = true)}", row)
        assertNotNull("no open price in $row", row!!.firstOrNull { it.startsWith("$openPrice > ") })
        assertNotNull("no P/L in $row", row.firstOrNull { it.matches(Regex("[+-]\\d+\\.\\d{2}")) })
    }
}
