/*
 * Logs in, switches one-click trading on from the account menu's Trading settings, and checks the
 * result in the server's broker, the settings row and a trade. menuRow finds a row in an
 * AccountAdapter list by its navigation action and returns its binding once the row is laid out.
 * Every lookup runs inside waitFor, because views and fragments appear only after the paused main
 * looper has run. The broker from AppHost.server is read both for the switch and for the position
 * the first Sell tap opens.
 */
package ua.ralnorex.cosmos.ui.account.settings

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountMenuItemBinding
import com.ralmetro.android.databinding.FragmentOneClickTradingConfirmationBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.core.action.navigation.OpenTradingSettings
import ua.ralnorex.cosmos.core.action.navigation.ToggleOneClickTrading
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.account.adapter.AccountAdapter
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem
import ua.ralnorex.cosmos.ui.bonuses.container.toolbarBack
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.ui.instrument.details.buttonPrice
import ua.ralnorex.cosmos.ui.instrument.details.openResult
import ua.ralnorex.cosmos.ui.instrument.details.openSearch
import ua.ralnorex.cosmos.ui.instrument.trade.enterAmount
import ua.ralnorex.cosmos.ui.instrument.trade.tapTradeButton
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/** The account-menu row of this list whose action is [action], scrolled into view as the customer would. */
fun RecyclerView.menuRow(action: Any): AccountMenuItemBinding? {
    // Actions are compared with ==, so an equal action object matches; indexOfFirst gives -1 when
    // no AccountMenuItem carries it.
    val at = (adapter as AccountAdapter).items.indexOfFirst { (it as? AccountMenuItem)?.navAction == action }
    if (at < 0) return null
    // The row must be scrolled into view first: findViewHolderForAdapterPosition finds only
    // holders that are laid out, and gives null until then, which callers retry through waitFor.
    scrollToPosition(at)
    // as? gives null when the row's binding is of another layout, so a row of another item type is
    // never returned.
    return findViewHolderForAdapterPosition(at)?.let { DataBindingUtil.getBinding<ViewDataBinding>(it.itemView) as? AccountMenuItemBinding }
}

/**
 * From the Account tab the customer opens Trading settings and switches one-click trading on; after the confirmation the
 * server keeps it on and the row shows it checked; an instrument's Sell then sells at its first tap.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OneClickTradingTest {

    @Test
    fun switchingOnIsConfirmedAndKept() {
        val broker = AppHost.server.broker()
        val main = logIn() as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.p3) as NavHostFragment
        // Waits until the navigation host shows a fragment before tapping the tab, so the tap
        // reaches a started navigation graph.
        waitFor { host.childFragmentManager.primaryNavigationFragment }
        main.findViewById<View>(R.id.o3).findViewById<View>(R.id.Tl).performClick()
        val account = waitFor { host.childFragmentManager.primaryNavigationFragment as? AccountFragment }!!
        val accountList = account.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { accountList.menuRow(OpenTradingSettings) }!!.root.performClick()
        val settings = waitFor { host.childFragmentManager.primaryNavigationFragment as? SubItemsFragment }
        assertNotNull("trading settings not opened", settings)
        val list = settings!!.requireView().findViewById<RecyclerView>(R.id.H)
        val row = waitFor { list.menuRow(ToggleOneClickTrading) }
        assertNotNull("no one-click trading row", row)
        row!!.root.tap()
        // The confirmation is a child of the settings fragment; it is found by its tag prefix and
        // taken only once its view exists.
        val dialog = waitFor { settings.childFragmentManager.fragments.firstOrNull { it.view != null && it.tag?.startsWith("one_click") == true }?.view }
        assertNotNull("no confirmation asked", dialog)
        DataBindingUtil.getBinding<FragmentOneClickTradingConfirmationBinding>(dialog!!)!!.primaryButton.tap()
        // takeIf gives null while the flag is false, so waitFor gets no value until the server
        // holds one-click trading on.
        assertNotNull("the server did not switch one-click trading on", waitFor { broker.customer.oneClickTrading.takeIf { it } })
        // The row is looked up again on each try, because its holder can be rebound after the
        // change.
        assertNotNull("the row does not show it on", waitFor { list.menuRow(ToggleOneClickTrading)?.takeIf { it.checkBox.isChecked } })
        // With it on, the instrument's Sell sells at its first tap, as Buy buys.
        main.toolbarBack().tap()
        // The tab is tapped only once it is shown again after going back from the settings.
        waitFor { main.findViewById<View>(R.id.Vl).takeIf { it.isShown } }!!.tap()
        val details = openSearch(main).openResult("AAPL")
        // Waits for the Sell button's price before the amount is entered.
        waitFor { details.buttonPrice(R.id.secondary_button) }
        details.enterAmount("1")
        details.requireView().tapTradeButton(R.id.secondary_button)
        // A negative quantity means a sold position; finding one after a single tap shows that no
        // confirmation was asked.
        assertNotNull("the first tap on Sell sold nothing", waitFor { broker.positions.firstOrNull { it.symbol == "AAPL" && it.quantity < 0 } })
    }
}
