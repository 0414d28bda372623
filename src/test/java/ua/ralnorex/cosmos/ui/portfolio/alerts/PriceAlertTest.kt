package ua.ralnorex.cosmos.ui.portfolio.alerts

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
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
import ua.ralnorex.cosmos.ui.instrument.details.InstrumentDetailsFragment
import ua.ralnorex.cosmos.ui.instrument.details.openInstrumentDetails
import ua.ralnorex.cosmos.ui.instrument.details.openResult
import ua.ralnorex.cosmos.ui.portfolio.PortfolioFragment
import ua.ralnorex.cosmos.ui.portfolio.page
import ua.ralnorex.cosmos.ui.search.SearchInstrumentsFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen

/**
 * On two instruments' details, one after the other, the customer sets a price alert (the toolbar's alert button, a
 * price, save); the server keeps both and the Portfolio tab's alerts page lists them.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PriceAlertTest {

    /** Sets an alert above the market from the details screen's toolbar button, as the user does; the server keeps it. */
    private fun setAlert(details: InstrumentDetailsFragment, symbol: String) {
        val broker = AppHost.server.broker()
        val button = waitFor { details.requireView().findViewWithTag<View>("InstrumentDetailsToolbarAlertButton")?.takeIf { it.isShown } }
        assertNotNull("no alert button on $symbol", button)
        button!!.performClick()
        val dialog = waitFor { details.childFragmentManager.findFragmentByTag("ADD_FROM_INSTRUMENTS_TAG")?.view }
        assertNotNull("no alert editor", dialog)
        val editor = DataBindingUtil.getBinding<AlertDialogContentBinding>(dialog!!)!!
        waitFor { editor.inputField.valueInput.text?.takeIf { it.isNotEmpty() } } // the editor starts from the market price
        val price = "%.5f".format(broker.instruments.getValue(symbol).ask() + 0.01)
        editor.inputField.valueInput.setText(price)
        // The plus step raises the price, the minus step brings it back.
        editor.inputField.plusButton.tap()
        assertNotNull("plus step left ${editor.inputField.valueInput.text}", waitFor { editor.inputField.valueInput.text.toString().takeIf { it.toDouble() > price.toDouble() } })
        editor.inputField.minusButton.tap()
        assertNotNull("minus step left ${editor.inputField.valueInput.text}", waitFor { editor.inputField.valueInput.text.toString().takeIf { it.toDouble() == price.toDouble() } })
        editor.cancelButton.performClick() // the editor's save button
        val kept = waitFor { broker.alerts.firstOrNull { it.symbol == symbol } }
        assertNotNull("the server holds no alert on $symbol", kept)
        assertNotNull("alert at ${LongDecimal.toDouble(kept!!.value)}, not $price", kept.takeIf { abs(LongDecimal.toDouble(it.value) - price.toDouble()) < 1e-6 })
    }

    @Test
    fun alertSetOnDetailsIsKeptAndListed() {
        val details = openInstrumentDetails("EUR/USD")
        setAlert(details, "EUR/USD")

        // A second instrument's details, opened after the first (back to the search, which opened it), offers the alert button too.
        val main = details.requireActivity() as FragmentActivity
        main.onBackPressedDispatcher.onBackPressed()
        val search = waitFor { main.shown<SearchInstrumentsFragment>() }
        assertNotNull("back from the details does not return to the search", search)
        val second = search!!.openResult("GBP/USD")
        setAlert(second, "GBP/USD")

        // Back from the details to a screen with the bottom bar, whose Portfolio item the customer taps.
        waitFor { main.findViewById<View>(R.id.gm).takeIf { it.isShown } ?: null.also { main.onBackPressedDispatcher.onBackPressed() } }!!.tap()
        val portfolio = waitFor { main.shownScreen() as? PortfolioFragment }!!
        // The alerts tab follows the open trades, orders and history.
        waitFor { portfolio.binding.tabLayout.getTabAt(3) }!!.view.performClick()
        // The list lays out only the rows on screen: their texts are gathered while it is scrolled.
        val list = portfolio.page<AlertsListFragment>().binding.recyclerView
        val listed = mutableSetOf<String>()
        val both = waitFor { listed.apply { addAll(list.texts(shownOnly = true)) }.takeIf { "EUR/USD" in it && "GBP/USD" in it } ?: null.also { list.scrollBy(0, list.height) } }
        assertNotNull("alerts not listed: $listed", both)
    }
}
