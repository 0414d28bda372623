package ua.ralnorex.cosmos.ui.instrument.details

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSearchInstrumentsBinding
import com.ralmetro.android.databinding.HomeSearchItemBinding
import kotlin.math.abs
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.home.HomeTabFragment
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsOvernightFeeViewHolder
import ua.ralnorex.cosmos.ui.instrument.trade.InstrumentDetailsTradeFragment
import ua.ralnorex.cosmos.ui.search.SearchInstrumentsFragment
import ua.ralnorex.cosmos.ui.web.tradingcentral.TradingCentralWebFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.clickRow
import ua.ralnorex.cosmos.unauthorized.ui.login.EMAIL
import ua.ralnorex.cosmos.unauthorized.ui.login.PASSWORD
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.resumed
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.withChildren
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/** The home feed's search box (it shows the stand-in's hot instrument) opens the search screen. */
internal fun openSearch(main: FragmentActivity): SearchInstrumentsFragment {
    val symbols = AppHost.server.broker().instruments.keys
    val box = waitFor(60) {
        main.resumed().filterIsInstance<HomeTabFragment>().firstNotNullOfOrNull { page ->
            // The search box, not another feed row that shows a symbol (a category tab's rows open the details directly).
            page.view?.withDescendants()?.firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? HomeSearchItemBinding }
                ?.takeIf { it.textView.text.toString() in symbols }
        }
    }
    assertNotNull("the home feed shows no search box", box)
    box!!.rootLayout.performClick()
    return waitFor { main.shown<SearchInstrumentsFragment>() }!!
}

/** On the search screen the customer types the symbol and taps the instrument's row in the results. */
internal fun SearchInstrumentsFragment.openResult(symbol: String): InstrumentDetailsFragment {
    val binding = DataBindingUtil.getBinding<FragmentSearchInstrumentsBinding>(requireView())!!
    binding.searchField.setText(symbol)
    val row = waitFor { binding.instrumentsShortcut.recyclerView.textView(symbol) }
    assertNotNull("the search for $symbol does not list it", row)
    row!!.clickRow()
    val main = requireActivity()
    return waitFor { main.shown<InstrumentDetailsFragment>() }!!
}

/** From the launcher: logs in (the stand-in's customer unless told) and opens the instrument's details from the home feed's search, as the customer does. */
@JvmOverloads
fun openInstrumentDetails(symbol: String, email: String = EMAIL, password: String = PASSWORD): InstrumentDetailsFragment =
    openSearch(logIn(email, password) as FragmentActivity).openResult(symbol)

/** The price that a trade button (R.id.secondary_button: sell, R.id.primary_button: buy) shows, once it shows one. */
fun InstrumentDetailsFragment.buttonPrice(id: Int): Double? =
    requireView().findViewById<View>(id)?.texts()?.firstNotNullOfOrNull { it.toDoubleOrNull() }

/** The colours a view draws, sampled every 4 px. */
private fun drawnColours(view: View): Int {
    val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    return (0 until view.height step 4).flatMap { y -> (0 until view.width step 4).map { x -> picture.getPixel(x, y) } }.toSet().size
}

/** The instrument's details screen shows the stand-in instrument's name and its live sell price, its chart with a period picked from the list below it, its overnight-fee row with the fee time and its leverage. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class InstrumentDetailsTest {

    @Test
    fun detailsShowNameAndLivePrice() {
        val details = openInstrumentDetails("EUR/USD")
        val euro = AppHost.server.broker().instruments.getValue("EUR/USD")
        assertNotNull("no name shown", waitFor { details.requireView().texts().firstOrNull { it == "EUR/USD" } })
        val first = waitFor { details.buttonPrice(R.id.secondary_button) }
        assertNotNull("no sell price shown", first)
        assertTrue("$first is not the stand-in's bid ${euro.bid}", abs(first!! - euro.bid) < 0.001)
        assertNotNull("the sell price does not follow the market", waitFor { details.buttonPrice(R.id.secondary_button)?.takeIf { it != first } })
        // The customer scrolls the trade page's list down to the trade conditions.
        val trade = waitFor { details.withChildren().firstOrNull { it is InstrumentDetailsTradeFragment && it.isResumed } }!!
        val list = trade.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The chart has its room, and below it the periods: the customer picks the day's, which takes the selected look of the hour's (the default).
        val chart = waitFor { list.findViewById<View>(R.id.chart_view)?.takeIf { it.width > 0 && it.height > 0 } }
        assertNotNull("the chart is not drawn", chart)
        val periods = list.findViewById<RecyclerView>(R.id.related_list)
        val selected = waitFor { periods.textView("period_hour1") }!!.currentTextColor
        waitFor { periods.textView("period_day")?.takeIf { it.currentTextColor != selected } }!!.tap()
        assertNotNull("the day's period is not picked", waitFor { periods.textView("period_day")?.takeIf { it.currentTextColor == selected } })
        assertNotNull("the chart draws nothing but its background", waitFor { chart!!.takeIf { drawnColours(it) > 1 } })
        var next = 0
        val fee = waitFor {
            list.scrollToPosition(next++ % maxOf(1, list.adapter!!.itemCount))
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { it is DetailsOvernightFeeViewHolder }
        }
        assertNotNull("no overnight-fee row drawn", fee)
        assertTrue("the overnight-fee row shows no time", fee!!.itemView.texts().any { Regex("\\d\\d:\\d\\d").containsMatchIn(it) })
        // The leverage row: the stand-in's forex margin rate is 1/30.
        assertNotNull("no leverage 1:30 shown", waitFor {
            list.scrollToPosition(next++ % list.adapter!!.itemCount)
            list.textView("1:30")
        })
        // The Insights and News tabs (the stand-in's Trading Central switches) each open the stand-in's tool page for the instrument.
        for ((tab, tool) in listOf(R.string.p8 to "insights", R.string.r8 to "news")) {
            waitFor { details.requireView().textView(menuLabel(tab)) }!!.tap()
            assertNotNull("the $tool tab does not open its page", waitFor { details.withChildren().filterIsInstance<TradingCentralWebFragment>().firstOrNull { it.isResumed }
                ?.let { shadowOf(it.webView).lastLoadedUrl }?.takeIf { it.startsWith(AppHost.server.marketingHostUrl() + "tc/$tool?symbol=EUR%2FUSD&") } })
        }
    }
}
