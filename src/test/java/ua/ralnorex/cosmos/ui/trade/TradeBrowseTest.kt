package ua.ralnorex.cosmos.ui.trade

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.google.android.material.tabs.TabLayout
import com.ralmetro.android.R
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralmetro.android.databinding.HomeRankingsPageBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.instruments.TradeInstrumentsFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.withChildren
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants
import ua.ralnorex.cosmos.ui.home.details.CategoryDetailFragment

/** On the Trade tab a category page lists the stand-in's instruments with their prices and the customer's position; Home's rankings open their details. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TradeBrowseTest {

    @Test
    fun categoryListsStandinInstrumentsWithPrices() {
        // The customer holds a GBP/USD position: a row of it (its amount) follows the instrument's row.
        AppHost.server.broker().let { it.marketOrder(it.real, "GBP/USD", 10000.0, 0.0, 0.0) }
        val main = logIn() as FragmentActivity
        waitFor { main.findViewById<View>(Tab.TRADE.bottomViewItemId)?.takeIf { it.isShown } }!!.performClick()
        val tabs = waitFor { main.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount > 1 } }!!
        val forex = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "forex" }
        forex.view.performClick()
        val forexSymbols = AppHost.server.broker().instruments.values.filter { it.category == "Forex" }.map { it.symbol }
        // A page's rows are laid out only within its list: the texts each page has shown are gathered while its lists scroll down.
        val seen = mutableMapOf<TradeInstrumentsFragment, MutableSet<String>>()
        val page = waitFor(60) {
            val pages = main.supportFragmentManager.fragments.flatMap { it.withChildren() }.filterIsInstance<TradeInstrumentsFragment>().filter { it.isResumed }
            pages.firstOrNull { page ->
                seen.getOrPut(page) { mutableSetOf() }.apply { addAll(page.view!!.texts()) }.let { shown -> shown.containsAll(forexSymbols) && "10000" in shown && shown.any { it.matches(Regex("[0-9,]+\\.[0-9]+")) } }
            } ?: null.also { pages.flatMap { it.view!!.withDescendants() }.filterIsInstance<RecyclerView>().filter { it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, 200) } }
        }
        assertNotNull("the forex page does not list $forexSymbols with prices and the position", page)
        // Home's rankings offer "view more": it opens the rankings' details, whose pages list the stand-in's instruments.
        main.findViewById<View>(Tab.HOME.bottomViewItemId).performClick()
        val home = main.window.decorView
        val viewMore = waitFor(60) {
            home.withDescendants().firstNotNullOfOrNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? HomeRankingsPageBinding)?.messageText?.takeIf { it.isShown } }
                ?: null.also { home.withDescendants().filterIsInstance<RecyclerView>().filter { it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, 200) } }
        }
        assertNotNull("Home shows no rankings' view more", viewMore)
        viewMore!!.performClick()
        val details = waitFor { main.shown<CategoryDetailFragment>()?.view?.takeIf { it.texts(shownOnly = true).any { it in AppHost.server.broker().instruments } } }
        assertNotNull("the rankings' details list no instrument", details)
    }
}
