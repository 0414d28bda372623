package ua.ralnorex.cosmos.ui.portfolio.alerts

import android.view.View
import androidx.databinding.DataBindingUtil
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AlertDialogContentBinding
import kotlin.math.abs
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.instrument.details.openInstrumentDetails
import ua.ralnorex.cosmos.ui.portfolio.PortfolioFragment
import ua.ralnorex.cosmos.ui.portfolio.page
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen

/**
 * J26: on an instrument's details the customer sets a price alert (the toolbar's alert button, a price, save); the server
 * keeps it and the Portfolio tab's alerts page lists it.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PriceAlertTest {

    @Test
    fun alertSetOnDetailsIsKeptAndListed() {
        val broker = AppHost.server.broker()
        broker.properties["pricealerts.enabled"] = "true"
        val details = openInstrumentDetails("EUR/USD")
        waitFor { details.requireView().findViewWithTag<View>("InstrumentDetailsToolbarAlertButton")?.takeIf { it.isShown } }!!.performClick()
        val dialog = waitFor { details.childFragmentManager.findFragmentByTag("ADD_FROM_INSTRUMENTS_TAG")?.view }
        assertNotNull("no alert editor", dialog)
        val editor = DataBindingUtil.getBinding<AlertDialogContentBinding>(dialog!!)!!
        waitFor { editor.inputField.valueInput.text?.takeIf { it.isNotEmpty() } } // the editor starts from the market price
        val price = "%.5f".format(broker.instruments.getValue("EUR/USD").ask() + 0.01)
        editor.inputField.valueInput.setText(price)
        editor.cancelButton.performClick() // the editor's save button
        val kept = waitFor { broker.alerts.firstOrNull { it.symbol == "EUR/USD" } }
        assertNotNull("the server holds no alert", kept)
        assertNotNull("alert at ${LongDecimal.toDouble(kept!!.value)}, not $price", kept.takeIf { abs(LongDecimal.toDouble(it.value) - price.toDouble()) < 1e-6 })

        val main = details.requireActivity()
        main.findViewById<View>(R.id.o3).findViewById<View>(R.id.gm).performClick()
        val portfolio = waitFor { main.shownScreen() as? PortfolioFragment }!!
        waitFor { portfolio.binding.tabLayout.getTabAt(2) }!!.view.performClick()
        val list = portfolio.page<AlertsListFragment>().binding.recyclerView
        assertNotNull("alert not listed: ${list.texts(shownOnly = true)}", waitFor { list.texts(shownOnly = true).takeIf { "EUR/USD" in it } })
    }
}
