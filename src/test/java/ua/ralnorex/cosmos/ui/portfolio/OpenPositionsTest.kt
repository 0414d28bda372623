package ua.ralnorex.cosmos.ui.portfolio

import android.widget.TextView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.assertProfitColour
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.gartevan.cosmos.old.features.connectors.CosmosDefaultFeaturesActivity
import ua.ralnorex.cosmos.ui.portfolio.trades.TradesListFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/**
 * A position held on the server shows on the Portfolio tab's open trades with its instrument, open price and P/L; with no
 * trades, a customer whose registration is unfinished is offered the registration there instead.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OpenPositionsTest {

    @Test
    fun portfolioListsOpenPosition() {
        val broker = AppHost.server.broker()
        val code = broker.marketOrder(broker.real, "EUR/USD", 10000.0, 0.0, 0.0).id
        val openPrice = "%.5f".format(broker.positions.first { it.code == code }.openPrice)
        val portfolio = openPortfolio()
        val list = portfolio.page<TradesListFragment>().binding.tradesList
        val row = waitFor { list.texts(shownOnly = true).takeIf { "EUR/USD" in it } }
        assertNotNull("position not listed: ${list.texts(shownOnly = true)}", row)
        assertNotNull("no open price in $row", row!!.firstOrNull { it.startsWith("$openPrice > ") })
        assertNotNull("no P/L in $row", row.firstOrNull { it.matches(Regex("[+-]\\$\\d+\\.\\d{2}")) })
        // The market falls 100 pips: the header shows the account's loss with its minus.
        synchronized(broker) { broker.instruments.getValue("EUR/USD").bid -= 0.01 }
        val header = portfolio.binding.toolbarSection.root
        assertNotNull("no loss in the header: ${header.texts(shownOnly = true)}",
            waitFor { header.texts(shownOnly = true).firstOrNull { it.matches(Regex("-\\$\\d+\\.\\d{2}")) && it.drop(2).toDouble() >= 50 } })
        // It reads in a red, at 4.5:1 at least on the colour behind it.
        header.withDescendants().filterIsInstance<TextView>().first { it.isShown && it.text.startsWith("-$") }.assertProfitColour()
    }

    /** A customer with the registration unfinished and no trades: the open-trades page offers to complete it, and its button opens the registration. */
    @Test
    fun emptyPortfolioOpensTheRegistration() {
        val broker = AppHost.server.broker()
        broker.customer.registrationCompleted = false
        val portfolio = openPortfolio()
        val empty = portfolio.page<TradesListFragment>().binding.emptyPortfolio
        val label = (portfolio.requireActivity().application as CosmosApplication).localizationManager.getText(R.string.CU).toString()
        val button = waitFor { empty.radiusText.takeIf { it.isShown && it.text.toString() == label } }
        assertNotNull("the empty portfolio offers no registration: ${empty.root.texts()}", button)
        button!!.performClick()
        // Without the native onboarding or a dynamic registration, the onboarding start opens the full sign-up form.
        val registration = waitFor(60) { shadowOf(portfolio.requireActivity()).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(CosmosDefaultFeaturesActivity::class.java.name, registration?.component?.className)
        assertEquals("FULL_REGISTRATION", registration!!.getStringExtra("default_fragment_key"))
    }
}
