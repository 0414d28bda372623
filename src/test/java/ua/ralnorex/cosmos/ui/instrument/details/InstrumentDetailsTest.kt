package ua.ralnorex.cosmos.ui.instrument.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import kotlin.math.abs
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsOvernightFeeViewHolder
import ua.ralnorex.cosmos.ui.instrument.trade.InstrumentDetailsTradeFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.withChildren
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** From the launcher: logs in and opens the instrument's details from the home screen, as its instrument entries do. */
fun openInstrumentDetails(symbol: String): InstrumentDetailsFragment {
    val main = logIn() as FragmentActivity
    val home = waitFor { main.allFragments().firstOrNull { it is HomeFragment && it.isResumed } } as HomeFragment
    home.handle(OpenInstrumentDetails(symbol))
    return waitFor { main.allFragments().firstOrNull { it is InstrumentDetailsFragment && it.isResumed } } as InstrumentDetailsFragment
}

/** The price that a trade button (R.id.secondary_button: sell, R.id.primary_button: buy) shows, once it shows one. */
fun InstrumentDetailsFragment.buttonPrice(id: Int): Double? =
    requireView().findViewById<View>(id)?.texts()?.firstNotNullOfOrNull { it.toDoubleOrNull() }

/** J19: the instrument's details screen shows the stand-in instrument's name and its live sell price, and its overnight-fee row with the fee time. */
@RunWith(AppHostRunner::class)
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
        var next = 0
        val fee = waitFor {
            list.scrollToPosition(next++ % maxOf(1, list.adapter!!.itemCount))
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { it is DetailsOvernightFeeViewHolder }
        }
        assertNotNull("no overnight-fee row drawn", fee)
        assertTrue("the overnight-fee row shows no time", fee!!.itemView.texts().any { Regex("\\d\\d:\\d\\d").containsMatchIn(it) })
    }
}
