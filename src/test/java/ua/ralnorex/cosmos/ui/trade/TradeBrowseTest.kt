package ua.ralnorex.cosmos.ui.trade

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.google.android.material.tabs.TabLayout
import com.ralmetro.android.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.instruments.TradeInstrumentsFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.withChildren
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** J16: on the Trade tab a category page lists the stand-in's instruments with their prices. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TradeBrowseTest {

    @Test
    fun categoryListsStandinInstrumentsWithPrices() {
        val main = logIn() as FragmentActivity
        waitFor { main.findViewById<View>(Tab.TRADE.bottomViewItemId)?.takeIf { it.isShown } }!!.performClick()
        val tabs = waitFor { main.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount > 1 } }!!
        val forex = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "forex" }
        forex.view.performClick()
        val forexSymbols = AppHost.server.broker().instruments.values.filter { it.category == "Forex" }.map { it.symbol }
        val page = waitFor(60) {
            main.supportFragmentManager.fragments.flatMap { it.withChildren() }
                .filterIsInstance<TradeInstrumentsFragment>().firstOrNull { page ->
                    page.isResumed && page.view!!.texts().let { shown -> shown.containsAll(forexSymbols) && shown.any { it.matches(Regex("[0-9,]+\\.[0-9]+")) } }
                }
        }
        assertNotNull("the forex page does not list $forexSymbols with prices", page)
    }
}
