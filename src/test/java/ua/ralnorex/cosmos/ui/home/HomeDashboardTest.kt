package ua.ralnorex.cosmos.ui.home

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.assertProfitColour
import com.ralmetro.android.R
import com.ralmetro.android.databinding.HomeRankingsPageBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/**
 * After log-in the Home tab's feed shows items built from the stand-in's instruments and quotes. TSLA, set to move most,
 * is listed on the rankings' most-volatile page (beside the named risers and fallers tabs) with its price and change.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeDashboardTest {

    @Test
    fun homeFeedShowsStandinInstruments() {
        val broker = AppHost.server.broker()
        synchronized(broker) { broker.instruments.getValue("TSLA").bid = 333.33 }
        broker.marketOrder(broker.real, "EUR/USD", 10000.0, 0.0, 0.0)
        val main = logIn() as FragmentActivity
        val home = waitFor {
            main.shown<HomeFragment>()
        }!!
        val symbols = broker.instruments.keys
        val shown = waitFor(60) { home.view?.texts()?.firstOrNull { it in symbols } }
        assertNotNull("home feed shows: ${home.view?.texts()}", shown)
        // The account card's P/L reads a rise (the market up 100 pips) in a green, then a fall in a red, readable.
        for ((move, sign) in listOf(0.01 to "+", -0.02 to "-")) {
            synchronized(broker) { broker.instruments.getValue("EUR/USD").bid += move }
            val caption = waitFor(60) { home.view?.findViewById<TextView>(R.id.activated_caption)?.takeIf { it.isShown && it.text.startsWith(sign) } }
            assertNotNull("the account card shows no $sign P/L", caption)
            caption!!.assertProfitColour()
        }

        val tab = waitFor(60) { home.view?.textView(menuLabel(R.string.most_volatile)) }
        assertNotNull("Home shows no most-volatile ranking", tab)
        assertNotNull("the rankings' risers and fallers tabs have no names", listOf(R.string.top_risers, R.string.top_fallers).all { home.view?.textView(menuLabel(it)) != null }.takeIf { it })
        tab!!.tap()
        // The shown rankings page's row of TSLA: its price (the stand-in's quote moves a little from 333.33) and change.
        val row = waitFor(60) {
            home.view?.withDescendants()?.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? HomeRankingsPageBinding }
                ?.firstNotNullOfOrNull { page -> page.recyclerView.takeIf { it.isShown }?.textView("TSLA")?.row() }
                ?.texts(shownOnly = true)?.takeIf { texts -> texts.any { it.isPriceNear(333.33) } && texts.any { it.endsWith("%") } }
        }
        assertNotNull("the most-volatile ranking shows TSLA with no price and change", row)
    }

    private fun String.isPriceNear(price: Double) = replace(",", "").toDoubleOrNull()?.let { it in price - 30..price + 30 } == true
}
